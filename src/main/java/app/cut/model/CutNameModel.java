package app.cut.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.toolbar.ToolbarViewModel;

public class CutNameModel extends ToolbarViewModel
{
    public ObservableField<String> name = new ObservableField<>();
	public ObservableInt leftIcon = new ObservableInt();
	public ObservableInt rightIcon = new ObservableInt();
	public ObservableInt titleVisibility = new ObservableInt();

	public ObservableInt moreVisibility = new ObservableInt();
	/**
	 * Play/pause icon, the selected range in ms and the nudge step, as the cut screen sets them.
	 */
	public ObservableInt playIcon = new ObservableInt();
	public ObservableInt startTime = new ObservableInt();
	public ObservableInt endTime = new ObservableInt();
	public ObservableInt changeNum = new ObservableInt();

	/**
	 * Returns the same observable instance, so setting a value through it updates bound views.
	 */
	public ObservableField<String> getName() {
		return name;
	}
}
