/*
 * Binds the purchase screen. Seventeen views are mapped: fourteen by id, and the root, the title
 * and the two pay method check marks by their layout tags. Only the title and the check marks are
 * bound. executeBindings writes viewModel.titleText into the title and uses viewModel.showSubtitle
 * to choose which check image is checked. The two observables sit in local field slots 0 and 1, so
 * changing either one sets the single dirty bit and triggers a rebind, while the other views are
 * only exposed as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.main.MainViewModel;
import com.lb.recordIdentify.web.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ActivityBuyV2Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id table covers indices 1 to 14 except 5. The title at 5, the check marks at 15 and
        // 16 and the root at 0 are mapped through their layout tags instead.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_dismiss, 2);
        sViewsWithIds.put(R.id.vip_image, 3);
        sViewsWithIds.put(R.id.hongbao_image, 4);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.coupon_layout, 7);
        sViewsWithIds.put(R.id.coupon_price_text, 8);
        sViewsWithIds.put(R.id.ll_coupon, 9);
        sViewsWithIds.put(R.id.tv_use_coupon, 10);
        sViewsWithIds.put(R.id.price_layout, 11);
        sViewsWithIds.put(R.id.ll_pay_type_wx, 12);
        sViewsWithIds.put(R.id.ll_pay_type_zfb, 13);
        sViewsWithIds.put(R.id.ll_confirm_pay, 14);
    }

    public final LinearLayout mboundView0;
    public final View statusBar;
    public final ImageView dismissButton;
    public final ImageView vipImage;
    public final ImageView hongbaoImage;
    public final TextView titleText;
    public final SwipeRecyclerView recyclerView;
    public final LinearLayout couponLayout;
    public final TextView couponPriceText;
    public final TextView couponButton;
    public final TextView useCouponButton;
    public final LinearLayout priceLayout;
    public final LinearLayout payWxButton;
    public final LinearLayout payZfbButton;
    public final TextView confirmPayButton;
    public final ImageView ivCheckWx;
    public final ImageView ivCheckZfb;
    public MainViewModel viewModel;

    public long dirtyFlags = -1L;

    public ActivityBuyV2Binding(DataBindingComponent bindingComponent, View root) {
        // Seventeen bound views: the root plus indices 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityBuyV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for titleText and 1 for showSubtitle.
        super(bindingComponent, root, 2);
        this.statusBar = (View) bindings[1];
        this.dismissButton = (ImageView) bindings[2];
        this.vipImage = (ImageView) bindings[3];
        this.hongbaoImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.recyclerView = (SwipeRecyclerView) bindings[6];
        this.couponLayout = (LinearLayout) bindings[7];
        this.couponPriceText = (TextView) bindings[8];
        this.couponButton = (TextView) bindings[9];
        this.useCouponButton = (TextView) bindings[10];
        this.priceLayout = (LinearLayout) bindings[11];
        this.payWxButton = (LinearLayout) bindings[12];
        this.payZfbButton = (LinearLayout) bindings[13];
        this.confirmPayButton = (TextView) bindings[14];
        this.ivCheckWx = (ImageView) bindings[15];
        this.ivCheckWx.setTag(null);
        this.ivCheckZfb = (ImageView) bindings[16];
        this.ivCheckZfb.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every registered field is an Observable* of a variable; any change redoes the bindings
        if (fieldId == 0) {
            // Field id 0 arrives from ObservableField.set on titleText or showSubtitle, and
            // returning true makes the base class schedule a rebind.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers with property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so a change made during binding is kept for the
            // next pass.
            this.dirtyFlags = 0;
        }
        final MainViewModel viewModel = this.viewModel;
        if (dirtyFlags != 0) {
            // the price of the chosen package, "(￥98)"
            if (viewModel != null) {
                // Registering slot 0 to the current model's titleText replaces any field
                // registered from an earlier model.
                updateRegistration(0, viewModel.titleText);
                this.titleText.setText(viewModel.titleText.get());
                // the chosen pay method, as PayDialogBinding: showSubtitle is WeChat
                updateRegistration(1, viewModel.showSubtitle);
                // For example, when showSubtitle is true ivCheckWx gets the checked icon and
                // ivCheckZfb the unchecked one, and when it is false they swap.
                boolean wx = viewModel.showSubtitle.get();
                // getDrawableFromResource resolves the drawable through the image view's own
                // context.
                this.ivCheckWx.setImageDrawable(getDrawableFromResource(this.ivCheckWx, wx ? R.drawable.icon_buy_checked : R.drawable.icon_buy_unchecked));
                this.ivCheckZfb.setImageDrawable(getDrawableFromResource(this.ivCheckZfb, wx ? R.drawable.icon_buy_unchecked : R.drawable.icon_buy_checked));
            } else {
                // With no model, both slots are released, but the title and the check images keep
                // whatever they last showed.
                updateRegistration(0, null);
                updateRegistration(1, null);
            }
        }
    }
}
