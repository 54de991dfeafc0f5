/*
 * Shows a dialog for choosing a from/to date pair and passes the pair, widened to whole days, to
 * an OnPickListener. The dateFrom and dateTo fields hold the current choice. On Android N and
 * later, the two picker buttons open system date pickers that overwrite these fields. On older
 * versions the user types dates as yyyy/MM/dd, and the text is parsed only when finish is tapped.
 * dateChanged copies the fields into the text boxes after each change, and the finish handler
 * normalises the times, reports the pair and dismisses once a listener has been set through
 * setOnPickListener.
 */
package org.welnetra.genesis.walletkioskmanager.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.welnetra.genesis.common.services.NotificationService;
import org.welnetra.genesis.walletkioskmanager.R;
import org.welnetra.genesis.walletmanager.services.Utils;

public class DateRangePickerDialog extends AlertDialog {
    private OnPickListener onPickListener;
    /**
     * Both ends start at the moment the dialog is built, so the boxes show today until the user
     * picks or types another date.
     */
    private Date dateFrom = new Date();
    private Date dateTo = new Date();
    private TextInputEditText editDateFrom, editDateTo;
    /**
     * Assigned only on versions before N, and read by dateChanged and the finish handler only on
     * those versions, so it stays null otherwise.
     */
    private SimpleDateFormat sdf;

    public DateRangePickerDialog(final Context context, final OnPickListener onPickListener){
        super(context);

        Activity activity = ((Activity) context);

        View formView = activity.getLayoutInflater().inflate(R.layout.date_range_picker_dialog, null);
        Button btnFinish = formView.findViewById(R.id.btnSelectionFinish);
        ImageButton btnDateFrom = formView.findViewById(R.id.btnSelectDateFrom);
        ImageButton btnDateTo = formView.findViewById(R.id.btnSelectDateTo);
        editDateFrom = formView.findViewById(R.id.editDateFrom);
        editDateTo = formView.findViewById(R.id.editDateTo);

        // Only here do the picker buttons get click handlers; each picker opens on the date
        // currently held for its own end.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    // android N
            btnDateFrom.setOnClickListener((v) -> {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateFrom);
                final DatePickerDialog.OnDateSetListener onDateSetListener = (DatePicker view, int year, int month, int dayOfMonth) ->{
                    Calendar c = Calendar.getInstance();
                    // Month arrives zero-based from the picker and is passed straight through. The
                    // time of day stays at the current clock time until the finish handler
                    // replaces hours, minutes and seconds.
                    c.set(year, month, dayOfMonth);
                    dateFrom = c.getTime();
                    dateChanged();
                };
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(
                                getContext(),
                                onDateSetListener,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            });

            btnDateTo.setOnClickListener((v) -> {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTo);
                final DatePickerDialog.OnDateSetListener onDateSetListener = (DatePicker view, int year, int month, int dayOfMonth) ->{
                    Calendar c = Calendar.getInstance();
                    c.set(year, month, dayOfMonth);
                    dateTo = c.getTime();
                    dateChanged();
                };
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(
                                getContext(),
                                onDateSetListener,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            });
        }
        else{
            // Typing is the only way to enter dates on these versions, so the boxes are enabled
            // and the picker buttons hidden.
            sdf = new SimpleDateFormat("yyyy/MM/dd");
            editDateFrom.setEnabled(true);
            editDateTo.setEnabled(true);
            btnDateFrom.setVisibility(View.GONE);
            btnDateTo.setVisibility(View.GONE);
        }

        btnFinish.setOnClickListener((v) -> {
            // A box that fails to parse gets focus and an error alert, and the handler returns
            // with the dialog still open. If only the to box fails, dateFrom has already been
            // replaced by the parsed value.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){  // < android N
                try {
                    dateFrom = sdf.parse(editDateFrom.getText().toString());
                } catch (ParseException e) {
                    editDateFrom.requestFocus();
                    NotificationService.alertError(getContext(), getContext().getResources().getString(R.string.error_date_format_wrong));
                    return;
                }
                try {
                    dateTo = sdf.parse(editDateTo.getText().toString());
                } catch (ParseException e) {
                    editDateTo.requestFocus();
                    NotificationService.alertError(getContext(), getContext().getResources().getString(R.string.error_date_format_wrong));
                    return;
                }
            }
            // Without a listener the tap does nothing further and the dialog stays open.
            if(onPickListener != null){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateFrom);
                // Widens the range to whole days: a pick of day D to day E becomes D 00:00:00 to E
                // 23:59:59, so both end days are included. Milliseconds are not touched.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                dateFrom = calendar.getTime();

                calendar.setTime(dateTo);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                dateTo = calendar.getTime();

                Log.d("Test", "dateFrom: " + dateFrom);
                Log.d("Test", "dateTo: " + dateTo);

                onPickListener.onPick(dateFrom, dateTo);
                dismiss();
            }
        });

        // Fills both boxes at open. This must come after sdf is assigned, because on older
        // versions dateChanged formats with it.
        dateChanged();

        setCancelable(true);
        setView(formView);
    }

    /**
     * Versions N and later use the shared Utils date format. Older ones use the same yyyy/MM/dd
     * pattern the finish handler parses, so text shown here parses back to the same day.
     */
    private void dateChanged(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    // android N
            editDateFrom.setText(Utils.formatDate(dateFrom));
            editDateTo.setText(Utils.formatDate(dateTo));
        }
        else{
            editDateFrom.setText(sdf.format(dateFrom));
            editDateTo.setText(sdf.format(dateTo));
        }
    }

    public void setOnPickListener(OnPickListener onPickListener){ this.onPickListener = onPickListener; }

    public interface OnPickListener{
        void onPick(final Date dateFrom, final Date dateTo);
    }
}
