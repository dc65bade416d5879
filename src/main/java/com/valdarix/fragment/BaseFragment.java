package com.valdarix.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valdarix.activity.BaseActivity;
import com.valdarix.activity.BaseMainActivity;
import com.valdarix.utils.interfaces.OnFragmentInteractionListener;
import com.wireguard.android.model.Tunnel;

/**
 * Base for the app's screens: main-looper handler, navigation listener of the host activity and
 * the selected tunnel kept by a BaseMainActivity host.
 */
public class BaseFragment extends Fragment {

    protected Handler handlerLooper = new Handler(Looper.getMainLooper());
    protected OnFragmentInteractionListener onFragmentInteractionListener;

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Null when the fragment is detached or hosted by another kind of activity.
     */
    @Nullable
    public BaseMainActivity getBaseMainActivity() {
        return getActivity() instanceof BaseMainActivity ? (BaseMainActivity) getActivity() : null;
    }

    @Nullable
    public Tunnel getSelectedTunnel() {
        BaseMainActivity activity = getBaseMainActivity();
        return activity != null ? activity.getSelectedTunnel() : null;
    }

    public void setSelectedTunnel(@Nullable Tunnel tunnel) {
        BaseMainActivity activity = getBaseMainActivity();
        if (activity != null) {
            activity.setSelectedTunnel(tunnel);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onFragmentInteractionListener = null;
    }
}
