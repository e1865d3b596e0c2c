/*
 * Builds the leaderboard popup, which shows the stored name and credits, lets the player tap the
 * name to edit it, sends edits through RecordAsync and loads the ranking through AllPlayersAsync.
 * The name switches between a TextView label and an EditText, and the label stays hidden while
 * editing until RecordAsync reports success. An edit is committed from two paths, the keyboard's
 * Done action and loss of focus, which run the same steps. Session is initialized in the
 * constructor so every Session call below has a backing Utils.
 */
package com.peldafen.v1.fun.house.slots888.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peldafen.v1.fun.house.slots888.R;
import com.peldafen.v1.fun.house.slots888.sync.AllPlayersAsync;
import com.peldafen.v1.fun.house.slots888.sync.NetworkManager;
import com.peldafen.v1.fun.house.slots888.sync.RecordAsync;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Dialog {
    private Activity mActivity;
    /**
     * Static so other code can reach the rank view of the most recently shown leaderboard. The
     * weak reference does not keep that view or its dialog from being garbage collected.
     */
    public static WeakReference<TextView> mTxtRank;

    public Dialog(Activity activity) {
        mActivity = activity;

        Session.init(activity);
    }

    public void showLeaderboard() {
        // Not cancelable, so the user cannot back out of the wait; AllPlayersAsync dismisses it
        // when loading ends.
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(Constants.PLEASE_WAIT);
        progressDialog.setCancelable(false);

        AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
        final InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A transparent window background lets the inflated layout supply the popup's visible
        // shape.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_leaderboard, null);

        final ListView listPlayer = (ListView) view.findViewById(R.id.list_player);

        final TextView txtName = (TextView) view.findViewById(R.id.txt_name);
        final TextView txtScore = (TextView) view.findViewById(R.id.txt_score);
        mTxtRank = new WeakReference<TextView>((TextView) view.findViewById(R.id.txt_rank));
        final EditText editName = (EditText) view.findViewById(R.id.edit_name);

        // An empty stored name means none has been saved yet, so a tap prompt is shown instead.
        if (Session.getName().equals("")) {
            txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
        } else {
            txtName.setText(Session.getName());
        }

        // The US locale fixes grouping to commas; for example, 1234567 credits shows as 1,234,567.
        NumberFormat formatter = DecimalFormat.getInstance(Locale.US);
        txtScore.setText(formatter.format(Session.getCredits()));

        // Tapping the label swaps it for the edit field and forces the soft keyboard open on it.
        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtName.setVisibility(View.GONE);
                editName.setVisibility(View.VISIBLE);
                editName.requestFocus();
                imm.showSoftInput(editName, InputMethodManager.SHOW_FORCED);
            }
        });

        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action is consumed; returning false for other actions leaves them
                // to default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // A blank entry cancels editing: the label returns with the stored name or the
                    // prompt, and nothing is sent.
                    if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                        editName.setVisibility(View.GONE);
                        txtName.setVisibility(View.VISIBLE);
                        if (Session.getName().equals("")) {
                            txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
                        } else {
                            txtName.setText(Session.getName());
                        }

                        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
                    } else {
                        // The label gets the typed text only when a name was already stored. With
                        // no stored name it keeps the prompt until RecordAsync succeeds and writes
                        // the saved name.
                        if (Session.getName().equals("")) {
                            txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
                        } else {
                            if (!TextUtils.isEmpty(editName.getText().toString().trim())) {
                                txtName.setText(editName.getText().toString().trim());
                            } else {
                                txtName.setText(Session.getName());
                            }
                        }

                        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);

                        // Without a connection nothing is sent and the edit field stays visible,
                        // since only RecordAsync switches the views back.
                        if (NetworkManager.isConnected(mActivity)) {
                            new RecordAsync(mActivity, txtName, editName).execute(editName.getText().toString().trim());
                        }
                    }

                    return true;
                }
                return false;
            }
        });

        // A touch on the list outside the focused edit field clears its focus, which fires the
        // focus listener below and so commits or cancels the edit. Returning false lets the list
        // still scroll and handle its own taps.
        listPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (editName.isFocused()) {
                        Rect outRect = new Rect();
                        editName.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            editName.clearFocus();
                            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });

        editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes while the field is hidden are ignored, so only a field in edit
                // mode can commit.
                if (editName.getVisibility() == View.VISIBLE) {
                    // Losing focus runs the same commit-or-cancel steps as the Done action.
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                            editName.setVisibility(View.GONE);
                            txtName.setVisibility(View.VISIBLE);
                            if (Session.getName().equals("")) {
                                txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
                            } else {
                                txtName.setText(Session.getName());
                            }

                            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
                        } else {
                            if (Session.getName().equals("")) {
                                txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
                            } else {
                                if (!TextUtils.isEmpty(editName.getText().toString().trim())) {
                                    txtName.setText(editName.getText().toString().trim());
                                } else {
                                    txtName.setText(Session.getName());
                                }
                            }

                            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);

                            if (NetworkManager.isConnected(mActivity)) {
                                new RecordAsync(mActivity, txtName, editName).execute(editName.getText().toString().trim());
                            }
                        }
                    }
                }
            }
        });

        // The popup is shown before the network check, so offline it still appears with just the
        // local name and credits.
        alertDialog.setView(view);
        alertDialog.show();
        if (!NetworkManager.isConnected(mActivity)) {
            Toast.makeText(mActivity, Constants.INTERNET, Toast.LENGTH_LONG).show();
        } else {
            progressDialog.show();
            // The list request starts 1.5 seconds after the progress dialog appears. The Handler
            // posts to the looper of the thread calling showLeaderboard, so the task is created
            // and executed there.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    new AllPlayersAsync(mActivity, listPlayer, progressDialog).execute();
                }
            }, 1500);
        }
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
}
