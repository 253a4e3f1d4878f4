package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Stand-in for jzxiang TimePickerDialog (YEAR_MONTH_DAY): hands on to the platform's
 * DatePickerDialog, limited to the min/max dates and opened on the current one, and reports the
 * start of the picked day to the callback. The settings live in the fragment's arguments, so a
 * re-created dialog keeps them; the callback falls back to the host activity when it implements
 * OnDateSetListener. Wheel look (texts, colours, size, cyclic) belongs to the library's own wheels
 * and has no counterpart on the platform picker.
 */
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener mCallBack;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        if (mCallBack == null && getActivity() instanceof OnDateSetListener) {
            mCallBack = (OnDateSetListener) getActivity();
        }
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(args.getLong("current", System.currentTimeMillis()));
        final DatePickerDialog dialog = new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (mCallBack != null) {
                    mCallBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                }
            }
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        if (args.getLong("min") > 0) {
            dialog.getDatePicker().setMinDate(args.getLong("min"));
        }
        if (args.getLong("max") > 0) {
            dialog.getDatePicker().setMaxDate(args.getLong("max"));
        }
        dialog.setTitle(args.getString("title"));
        // The picker itself handles both buttons: positive reports the date, negative cancels.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, args.getString("sure", "确定"), dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, args.getString("cancel", "取消"), dialog);
        return dialog;
    }

    public static class Builder {

        private final Bundle mArgs = new Bundle();
        private OnDateSetListener mCallBack;

        public Builder setCallBack(OnDateSetListener listener) {
            mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            mArgs.putString("cancel", text);
            return this;
        }

        public Builder setSureStringId(String text) {
            mArgs.putString("sure", text);
            return this;
        }

        public Builder setTitleStringId(String text) {
            mArgs.putString("title", text);
            return this;
        }

        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mArgs.putLong("min", millseconds);
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mArgs.putLong("max", millseconds);
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mArgs.putLong("current", millseconds);
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.setArguments(mArgs);
            dialog.mCallBack = mCallBack;
            return dialog;
        }
    }
}
