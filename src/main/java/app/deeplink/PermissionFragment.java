/*
 * Turns permission-request results into callbacks and offers a one-button confirm dialog. Request
 * codes 1, 2, 5 and 6 call the primary, secondary, tertiary and quaternary hooks. Each hook gets
 * true only when exactly one result came back and it is PERMISSION_GRANTED, and other request
 * codes call no hook. The hooks are empty by default, so subclasses override the ones matching the
 * codes they request.
 */
package app.deeplink;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public abstract class PermissionFragment extends Fragment {
    public void onPrimaryPermissionResult(boolean granted) {
    }

    public void onQuaternaryPermissionResult(boolean granted) {
    }

    public void onTertiaryPermissionResult(boolean granted) {
    }

    public void onSecondaryPermissionResult(boolean granted) {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Example: a code-1 request that asked for two permissions returns two results, so the
        // primary hook receives false even if both were granted.
        if (requestCode == 1) {
            // A grant needs exactly one result equal to PERMISSION_GRANTED. An empty result
            // array counts as a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPrimaryPermissionResult(true);
            } else {
                onPrimaryPermissionResult(false);
            }
        } else if (requestCode == 2) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onSecondaryPermissionResult(true);
            } else {
                onSecondaryPermissionResult(false);
            }
        } else if (requestCode == 3) {
            if (grantResults.length == 2) {
                int length = grantResults.length;
                for (int i = 0; i < length && grantResults[i] == PackageManager.PERMISSION_GRANTED; i++) {
                }
            }
        } else if (requestCode != 4) {
            // Code 5 reaches the tertiary hook and code 6 the quaternary one.
            if (requestCode == 5) {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onTertiaryPermissionResult(true);
                } else {
                    onTertiaryPermissionResult(false);
                }
            } else if (requestCode != 6) {
            } else {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onQuaternaryPermissionResult(true);
                } else {
                    onQuaternaryPermissionResult(false);
                }
            }
        } else if (grantResults.length == 1) {
            int grantResult = grantResults[0];
        }
    }

    /**
     * The dialog cannot be dismissed by the back button or an outside tap, so the user must press
     * its single positive button, which runs onClickListener and closes it. It needs an attached
     * fragment for getContext.
     */
    public final void showConfirmDialog(int titleId, int messageId, int buttonTextId, DialogInterface.OnClickListener onClickListener) {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(messageId);
        builder.setCancelable(false);
        builder.setPositiveButton(buttonTextId, onClickListener);
        builder.create().show();
    }
}
