/*
 * Holds the included toolbar binding and a SwipeRecyclerView for a list screen, plus three
 * bindable models typed ExportActions, ToolbarListener and ToolbarViewModel, whose setters a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.audio.select.contract.ExportActions;
import app.base.toolbar.ToolbarListener;
import app.base.toolbar.ToolbarViewModel;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class SwipeListBinding extends ViewDataBinding {
  @Bindable
  public ExportActions mListItemModel;

  @Bindable
  public ToolbarListener mAudioFileModel;

  @Bindable
  public ToolbarViewModel mAudioDetailModel;

  @NonNull
  public final IncludedLayoutBinding toolBar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedLayoutBinding toolBar, SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    // Marks the toolbar binding as contained by this one, so ViewDataBinding routes its rebind
    // requests through this binding.
    setContainedBinding(this.toolBar);
    this.recyclerView = recyclerView;
  }

  public abstract void setListItemModel(ExportActions listItemModel);

  public abstract void setAudioFileModel(ToolbarListener audioFileModel);

  public abstract void setAudioDetailModel(ToolbarViewModel audioDetailModel);
}
