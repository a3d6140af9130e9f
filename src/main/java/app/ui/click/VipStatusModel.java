/*
 * Data-binding state: two observable flags for the VIP banner and float, false until set, and the
 * VIP icon resource, initially ico_hyyouke.
 */
package app.ui.click;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.lb.recordIdentify.web.R;

public class VipStatusModel {
    public ObservableBoolean showVipBanner = new ObservableBoolean();
    public ObservableBoolean showVipFloat = new ObservableBoolean();
    public ObservableInt vipIcon = new ObservableInt(R.drawable.ico_hyyouke);
}
