/*
 * Declares the feedback a fragment can ask of its host: coloured success, warning and alert
 * messages by resource or text, retry variants, stock error messages, and removal of a fragment.
 */
package it.talvelix.base;

import android.view.View;

import androidx.fragment.app.Fragment;

public interface ActivityListener {
    void showSuccess(int message);
    void showSuccess(String message);
    void showWarning(int message);
    void showWarning(String message);
    void showWarningAndRetry(int message, View.OnClickListener retry);
    void showAlert(int message);
    void showAlert(String message);
    void showAlertAndRetry(int message, View.OnClickListener retry);
    void showNotCompletedSnackBar();
    void showUnknownError();
    void showErrorSnackBar();
    void removeCurrentFragment(Fragment fragment);
}
