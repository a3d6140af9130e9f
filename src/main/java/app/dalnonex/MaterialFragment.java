/*
 * Fragment that shows the material list for one category. initView builds the list, the adapter
 * and a vertical RecyclerView, and then requests the category's items with MaterialListCallback.
 * That callback fills the shared list and posts a message to RefreshHandler, which tells the
 * adapter to redraw. The category id travels in the fragment arguments under cat_id, the same key
 * that is used in the request parameters.
 */
package app.dalnonex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.fragment.BaseFragment;
import main.filelibrary.DrawableDividerDecoration;
import app.databinding.RecyclerBaseBinding;
import app.network.HttpRequestManager;
import app.dalnonex.model.MaterialItem;

import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.web.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialFragment extends BaseFragment implements MaterialAdapter.MaterialItemListener {
    public RecyclerBaseBinding binding;
    public MaterialAdapter adapter;
    public List<MaterialItem> materialList;
    public String categoryId;
    /**
     * Created in initView; the request callback reaches it through getHandler to trigger the
     * redraw.
     */
    public RefreshHandler refreshHandler;

    public MaterialFragment() {
    }

    /**
     * The field set here is overwritten in initView from the arguments, so the arguments are what
     * count.
     */
    public MaterialFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("cat_id", categoryId);
        setArguments(args);
    }


    /**
     * These static accessors let the callbacks in this package reach the fragment's adapter and
     * handler.
     */
    public static MaterialAdapter getAdapter(MaterialFragment fragment) {
        return fragment.adapter;
    }

    public static RefreshHandler getHandler(MaterialFragment fragment) {
        return fragment.refreshHandler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material;
    }

    @Override
    public void initView() {
        binding = (RecyclerBaseBinding) super.binding;
        // A fragment that the system recreates gets its category back from the arguments.
        this.categoryId = getArguments().getString("cat_id");
        this.refreshHandler = new RefreshHandler(this);
        this.materialList = new ArrayList<MaterialItem>();
        this.adapter = new MaterialAdapter(this.materialList, this.categoryId);
        // The listener is set before the RecyclerView creates any holder, since each holder
        // captures the listener when it is created.
        this.adapter.listener = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DrawableDividerDecoration());
        binding.recyclerView.setAdapter(this.adapter);
        Map<String, Object> params = new HashMap<>();
        params.put("cat_id", this.categoryId);
        // The request is tagged with this class's simple name.
        HttpRequestManager.getInstance().send(ApiUrl.wenan, params, new MaterialListCallback(this), MaterialFragment.class.getSimpleName());
    }

    /**
     * The handler holds the fragment weakly, so a pending message does not keep a destroyed
     * fragment alive; a message that arrives after the fragment is gone is dropped.
     */
    static class RefreshHandler extends Handler {
        public WeakReference<MaterialFragment> activityRef;

        RefreshHandler(MaterialFragment activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MaterialFragment activity = this.activityRef.get();
            if (activity != null) {
                MaterialAdapter adapter = MaterialFragment.getAdapter(activity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
