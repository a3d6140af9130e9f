/*
 * Holds the typed view references of the pay dialog and the MainViewModel variable used by
 * PayDialogBinding. The constructor receives the views in the order the subclass casts them from
 * its mapped slots. It keeps a subset of them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.main.MainViewModel;

public abstract class PayDialogBaseBinding extends ViewDataBinding {
    public final ImageView ivDismiss;
    public final LinearLayout llConfirmPay;
    public final LinearLayout llCoupon;
    public final LinearLayout llPayTypeWx;
    public final LinearLayout llPayTypeZfb;
    public final LinearLayout llPrice1;
    public final LinearLayout llPrice2;
    public final TextView tvCouponTip;
    public final TextView tvTitle;
    public final View stateBar;
    public final ViewPager viewpager;
    /**
     * The subclass's setViewModel writes this field and sets the dirty bit that reruns every
     * group. An assignment made directly to the field requests no rebind.
     */
    public MainViewModel viewModel;

    public PayDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imCouponTip
        , ImageView ivDismiss
        , LinearLayout llBottom
        , LinearLayout llConfirmPay
        , LinearLayout llCoupon
        , LinearLayout llPayTypeWx
        , LinearLayout llPayTypeZfb
        , LinearLayout llPrice1
        , LinearLayout llPrice2
        , TextView rb1
        , TextView tvCouponTip
        , TextView tvTitle
        , View stateBar
        , ViewPager viewpager
    ) {
        // The localFieldCount given here sizes the listener slots that updateRegistration may use.
        super(bindingComponent, root, localFieldCount);
        this.ivDismiss = ivDismiss;
        this.llConfirmPay = llConfirmPay;
        this.llCoupon = llCoupon;
        this.llPayTypeWx = llPayTypeWx;
        this.llPayTypeZfb = llPayTypeZfb;
        this.llPrice1 = llPrice1;
        this.llPrice2 = llPrice2;
        this.tvCouponTip = tvCouponTip;
        this.tvTitle = tvTitle;
        this.stateBar = stateBar;
        this.viewpager = viewpager;
    }

}
