package com.app.android.fragment;

import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

import java.util.Collections;
import java.util.List;

/**
 * A page whose list of items comes from loader 0 of the support LoaderManager. A load that threw
 * keeps its exception on the loader (AsyncLoaderBase); setListShown then tells the user.
 */
public abstract class BaseAppListFragment<T> extends BaseFragment implements LoaderManager.LoaderCallbacks<List<T>> {

    protected List<T> items = Collections.emptyList();

    private Exception exception;

    protected void startLoading() {
        getLoaderManager().initLoader(0, null, this);
    }

    /** The exception the loader's last load threw, or null. */
    protected Exception getException(Loader<List<T>> loader) {
        exception = loader instanceof AsyncLoaderBase ? ((AsyncLoaderBase<?>) loader).getException() : null;
        return exception;
    }

    /**
     * Shows the list; with nothing in it, the empty tip says why: the load's error message, or
     * that the day has no records.
     */
    protected void setListShown(boolean shown, boolean animate) {
        View root = getView();
        if (root == null) {
            return;
        }
        TextView emptyTip = (TextView) root.findViewById(R.id.emptyTip);
        boolean empty = shown && (exception != null || items == null || items.isEmpty());
        if (empty) {
            emptyTip.setText(exception != null ? getErrorMessage(exception) : R.string.no_used_today);
            if (animate) {
                emptyTip.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            }
        }
        emptyTip.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<List<T>> loader) {
    }

    protected abstract ArrayAdapter<T> createAdapter(List<T> list);

    protected abstract int getErrorMessage(Exception exception);
}
