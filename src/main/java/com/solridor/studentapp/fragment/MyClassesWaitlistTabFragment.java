/*
 * Tab whose only content is a frame built in code, which hosts MyClassesScheduleFragment as a
 * child. The child is added only on first creation; on re-creation from saved state, the child
 * fragment manager restores it.
 */
package com.solridor.studentapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solridor.studentapp.R;

/**
 * My classes where a waitlist is allowed: holds the scheduled classes.
 */
public class MyClassesWaitlistTabFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout tab = new FrameLayout(inflater.getContext());
        // The child transaction targets this id, so the frame must carry it before onViewCreated
        // runs.
        tab.setId(R.id.container);
        return tab;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On restore, skipping this keeps a second copy from being placed over the restored child.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new MyClassesScheduleFragment()).commit();
        }
    }
}
