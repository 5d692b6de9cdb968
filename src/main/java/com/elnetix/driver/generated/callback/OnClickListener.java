package com.elnetix.driver.generated.callback;

/**
 * Click listener the item bindings create once per clickable view; it forwards each click to the
 * binding together with the source id the binding gave it.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Only the source id, not the view, tells the binding which clickable view fired; a null
        // mListener throws here.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
