package app.changeworld;

import app.changeworld.record.RecordPresenter;

import com.lb.recordIdentify.app.changeWorld.ChangeWorldActivity;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.dialog.NormalListViewSelectDialog;

/**
 * Applies a speed chosen in the list dialog.
 */
public class WorldSelectListener implements NormalListViewSelectDialog.OnItemChosenListener {

    public final ChangeWorldActivity activity;

    public WorldSelectListener(ChangeWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(CommonDataBean commonDataBean) {
        // The presenter is read from the activity when the item is chosen.
        RecordPresenter presenter = activity.presenter;

        // The speed is applied only when a player exists, but the speed label is updated in every
        // case.
        if (presenter.player != null) {
            presenter.player.setSpeed2(commonDataBean.getSpeed());
        }
        presenter.binding.viewModel.speedText.set(commonDataBean.getName());
    }
}
