/*
 * Wraps a click listener behind a login check: FilteredClickListener forwards a click to the
 * wrapped listener only when no filter is set or the filter's checkLogin returns false.
 */
package app.click;

import android.view.View;

import app.base.listener.LoginCheckListener;

public interface ClickFilter {

    boolean checkLogin(FilteredClickListener clickListener, View v);

    class FilteredClickListener implements View.OnClickListener {

        public ClickFilter filter;
        public View.OnClickListener wrappedListener;

        public FilteredClickListener(View.OnClickListener listener,ClickFilter filter) {
            wrappedListener = listener;
            this.filter=filter;
        }

        @Override
        public void onClick(View v) {
            // The filter must also implement LoginCheckListener, or this cast throws.
            if(filter==null||!((LoginCheckListener) filter).checkLogin(this,v)) {

                if (wrappedListener != null) {
                    wrappedListener.onClick(v);
                }
            }
        }
    }


}
