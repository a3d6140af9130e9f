/*
 * Binds each PricePackage in list to an item_buy_price_item row and picks a coupon or plain layout
 * from the shared couponMode flag. In coupon mode the row shows price minus coupon_price, the
 * original-price strip and an orange slogan that only the selected row displays. In plain mode it
 * shows the plain price and a grey slogan on every row. selectedIndex picks the row with the
 * selected background, and changes to either field show as rows are rebound.
 */
package app.pay.callback2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHandler;

import com.lb.recordIdentify.app.pay.plan.PricePackage;
import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

public class PricePackageAdapter extends RecyclerView.Adapter {
    /**
     * -1 selects no row, so no row gets the selected background and no coupon slogan is visible.
     */
    public int selectedIndex = -1;
    public boolean couponMode = false;
    public String unit;
    public List<PricePackage> list = new ArrayList<>();

    public int getSelectedIndex() { return selectedIndex; }

    public List<PricePackage> getList() { return list; }

    @Override public int getItemCount() { return list.size(); }

    /**
     * Subtracts the coupon only when hasCoupon is true: price 68 with coupon 20 gives "48" with
     * the coupon and "68" without it.
     */
    public final String formatPrice(int price,int coupPrice, boolean hasCoupon) {
        return String.valueOf(hasCoupon ? (price-coupPrice):price);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final PriceViewHolder h = (PriceViewHolder) holder;
        final PricePackage data = list.get(position);
        // Read once per bind, so every view in this row follows the same mode.
        final boolean hasCoupon = couponMode;

        h.name.setText(data.getName());
        // The subscript stays GONE unless the current mode's corner text is non-empty.
        int showSubscript = View.GONE;

        if (hasCoupon) {
            h.sloganView.setText(data.getCoupon_price_slogan());
            h.sloganView.setTextColor(UiHandler.getColor(R.color.color_F27040));
            h.subscriptView.setText(data.getCoupon_c_text());
            h.originalPrice.setText(data.getOriginal_price());
            h.lineLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getCoupon_c_text())) {
                showSubscript = View.VISIBLE;
            }

            // INVISIBLE, unlike GONE, keeps the slogan's space, so the row's layout does not shift
            // when the selection moves.
            if(position==getSelectedIndex()){
                h.sloganView.setVisibility(View.VISIBLE);
            }else{
                h.sloganView.setVisibility(View.INVISIBLE);
            }
        } else {
            h.sloganView.setText(data.getPrice_slogan());
            h.sloganView.setTextColor(UiHandler.getColor(R.color.color_666666));
            h.subscriptView.setText(data.getC_text());
            h.lineLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getC_text())) {
                showSubscript = View.VISIBLE;
            }
            h.sloganView.setVisibility(View.VISIBLE);
        }
        h.unitPrice.setText(data.getPrice_unit());
        // Both strings are parsed even in plain mode, so each must be an integer string. "19.9" or
        // an empty string makes parseInt throw NumberFormatException.
        h.price.setText(formatPrice(Integer.parseInt(data.getPrice()),Integer.parseInt(data.getCoupon_price()), hasCoupon));
        // TextUtils.isEmpty covers both null and "" and gives no suffix, while a unit such as
        // "month" is shown as "/month".
        if(TextUtils.isEmpty(data.getTime_unit())){
            h.timeUnit.setText("");
        }else{
            h.timeUnit.setText("/" + data.getTime_unit());
        }
        applyTopMargin(h.sloganView, hasCoupon);
        h.subscriptView.setVisibility(showSubscript);
        if (position == getSelectedIndex()) {
            h.background.setBackground(UiHandler.getDrawable(R.drawable.shape_buy_price_stroage_selected));
        } else {
            h.background.setBackground(UiHandler.getDrawable(R.drawable.shape_buy_price_stroage));
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_price_item, parent, false);
        return new PriceViewHolder(view);
    }

    /**
     * Coupon rows get a 2 dp top margin and plain rows get 10 dp. The cast needs
     * LinearLayout.LayoutParams, and the params are changed in place.
     */
    public final void applyTopMargin(TextView v, boolean coupon) {
        if (coupon) {
            ((LinearLayout.LayoutParams) v.getLayoutParams()).topMargin = UiHandler.dp2px(2);
        } else {
            ((LinearLayout.LayoutParams) v.getLayoutParams()).topMargin = UiHandler.dp2px(10);
        }
    }

    /**
     * Finds the row's views once at creation so that each bind reuses them.
     */
    public class PriceViewHolder extends RecyclerView.ViewHolder {
        public final TextView name, price, unitPrice,timeUnit, originalPrice, sloganView, subscriptView;
        public final LinearLayout background;
        public final RelativeLayout lineLayout;

        public PriceViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.ll_bg);
            name = itemView.findViewById(R.id.tv_name);
            price = itemView.findViewById(R.id.tv_price);
            unitPrice = itemView.findViewById(R.id.tv_unit_price);
            timeUnit=itemView.findViewById(R.id.tv_unit_time);
            lineLayout = itemView.findViewById(R.id.rl_drawable_line);
            originalPrice = itemView.findViewById(R.id.tv_before_price);
            sloganView = itemView.findViewById(R.id.tv_slogan);
            subscriptView = itemView.findViewById(R.id.tv_subscript);
        }
    }
}
