// Stand-in for AndPermission 1.x (com.yanzhenjie.permission), internal: a fragment without a view
// that asks the activity for permissions and passes the system's answer on, then removes itself.
package com.yanzhenjie.permission;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1;

    interface Answer {
        void onAnswer(String[] permissions, int[] grantResults);
    }

    private String[] mPermissions;
    private Answer mAnswer;

    static void ask(FragmentActivity host, String[] permissions, Answer answer) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mAnswer = answer;
        // Not committed at once: the caller may itself run inside a fragment transaction.
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mAnswer == null) {
            // Recreated with its activity: the request it served is gone
            remove();
            return;
        }
        requestPermissions(mPermissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mAnswer == null) {
            return;
        }
        Answer answer = mAnswer;
        mAnswer = null;
        remove();
        answer.onAnswer(permissions, grantResults);
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
