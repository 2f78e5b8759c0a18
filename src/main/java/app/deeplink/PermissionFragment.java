package app.deeplink;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Routes permission results by request code: 1 to primary, 2 to secondary, 5 to tertiary and 6 to
 * quaternary. Codes 3, 4 and any other code invoke no callback.
 */
public abstract class PermissionFragment extends Fragment {
    public void onPrimaryPermissionResult(boolean z) {
    }

    public void onQuaternaryPermissionResult(boolean z) {
    }

    public void onTertiaryPermissionResult(boolean z) {
    }

    public void onSecondaryPermissionResult(boolean z) {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i == 1) {
            // A grant needs exactly one result equal to PERMISSION_GRANTED (0). An empty result
            // array counts as a denial.
            if (iArr.length == 1 && iArr[0] == 0) {
                onPrimaryPermissionResult(true);
            } else {
                onPrimaryPermissionResult(false);
            }
        } else if (i == 2) {
            if (iArr.length == 1 && iArr[0] == 0) {
                onSecondaryPermissionResult(true);
            } else {
                onSecondaryPermissionResult(false);
            }
        } else if (i == 3) {
            if (iArr.length == 2) {
                int length = iArr.length;
                for (int i2 = 0; i2 < length && iArr[i2] == 0; i2++) {
                }
            }
        } else if (i != 4) {
            if (i == 5) {
                if (iArr.length == 1 && iArr[0] == 0) {
                    onTertiaryPermissionResult(true);
                } else {
                    onTertiaryPermissionResult(false);
                }
            } else if (i != 6) {
            } else {
                if (iArr.length == 1 && iArr[0] == 0) {
                    onQuaternaryPermissionResult(true);
                } else {
                    onQuaternaryPermissionResult(false);
                }
            }
        } else if (iArr.length == 1) {
            int i3 = iArr[0];
        }
    }

    /**
     * Title, message and button text are string resource ids. Because the dialog is not
     * cancelable, back press and outside touches do not dismiss it; only the positive button does.
     */
    public final void showConfirmDialog(int i, int i2, int i3, DialogInterface.OnClickListener onClickListener) {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(i);
        builder.setMessage(i2);
        builder.setCancelable(false);
        builder.setPositiveButton(i3, onClickListener);
        builder.create().show();
    }
}
