/*
 * A base fragment that tracks view readiness and user visibility so tryLoad marks loaded once, the
 * first time both hold. The view and visibility callbacks each feed the same flags and then call
 * tryLoad. It also hides the soft keyboard when stopping and dismisses a held dialog when the view
 * goes away.
 */
package fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    public Context context;
    public String tag = "";
    public Dialog dialog;
    public InputMethodManager inputMethodManager;//软键盘管理者
    /**
     * Set true in onViewCreated and false again in onDestroyView.
     */
    public boolean viewReady = false;
    //是否可见，是否被加载过一次
    public boolean userVisible = false, loaded = false;

    // A Handler is created once when the class loads; the instance is not kept.
    static {
        new Handler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses can use the host context without calling getContext each time.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This first tryLoad can only succeed if setUserVisibleHint or onHiddenChanged has already
        // set userVisible, because viewReady is true by this point.
        tryLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop uses this manager, so onStart must run first. It is fetched again on every start.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        //隐藏软键盘
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // Without a focused view there is no window token to pass, so the keyboard is left
            // alone.
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (dialog != null) {
            // The dialog is dismissed while its window can still close cleanly, before the view
            // hierarchy goes away.
            dialog.dismiss();
        }
        viewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        dialog = null;
        // Reset only here, not in onDestroyView, so a rebuilt view on the same instance does not
        // mark loaded again.
        loaded = false;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // Visibility from a pager hint feeds the same flag as onHiddenChanged.
        this.userVisible = isFragmentVisible_;
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden means not visible: hiding clears userVisible and showing sets it.
        this.userVisible = !hidden;
        tryLoad();
    }

    /**
     * Sets loaded only when the view is ready, the fragment is visible and nothing has loaded yet.
     * For example, visible but without a view leaves loaded false, and a second visible call after
     * loading changes nothing.
     */
    public final void tryLoad() {
        if (viewReady && userVisible && !loaded) {
            loaded = true;
        } else if (viewReady && userVisible)
        {
        }
    }


}
