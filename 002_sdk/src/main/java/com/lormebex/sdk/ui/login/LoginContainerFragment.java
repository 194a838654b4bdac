/*
 * Lays out the sign-in frame and fills its container with SignChoiceFragment. Results delivered to
 * it are passed on to whichever screen occupies the container. The title and logo setters need
 * onCreateView to have run first, since the views are null before that.
 */
package com.lormebex.sdk.ui.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormebex.sdk.util.ResourceUtil;

/** The sign-in frame: a title and logo above `container`, which holds SignChoiceFragment and the screens it opens. */
public class LoginContainerFragment extends Fragment {
    private TextView titleView;
    private ImageView logoView;
    private int step;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        View v = inflater.inflate(ResourceUtil.getLayout(getActivity(), "fragment_login_container"), container, false);
        titleView = v.findViewById(ResourceUtil.getId(getActivity(), "title"));
        logoView = v.findViewById(ResourceUtil.getId(getActivity(), "logo"));
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On re-creation the child manager restores the screen that was shown. Adding
        // SignChoiceFragment again would place a second one over it.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(ResourceUtil.getId(getActivity(), "container"), new SignChoiceFragment()).commit();
        }
    }

    /** support-v4 delivers a child's result here: hand it on to the screen in `container`. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the screen currently in the container receives the result; with none there, the
        // result is dropped.
        Fragment f = getChildFragmentManager().findFragmentById(ResourceUtil.getId(getActivity(), "container"));
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The step of the sign-in now shown (4: the sign-in choice). */
    public void setStep(int step) {
        this.step = step;
    }

    public void setTitle(String title) {
        // Throws if called before onCreateView, when titleView is still null.
        titleView.setText(title);
    }

    public void setLogoVisibility(int visibility) {
        logoView.setVisibility(visibility);
    }

    public void setLogo(Drawable logo) {
        logoView.setImageDrawable(logo);
    }
}
