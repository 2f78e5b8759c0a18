/*
 * Shows a gate-pass screen for tickets that arrive as a JSON string in the launching intent. The
 * user marks unstamped tickets in a list and stamps them with a touch gesture, or uses a passcode
 * dialog to stamp or reset them, and the screen then posts the records to a server. onCreate sorts
 * the tickets and picks the header ticket, then setContentView() wires the views. onSwipeEnded or
 * onAuthButtonClick fills mRequestList, which onPasscodeInput and requestSwiped read, so one of
 * them must run first. requestSwiped changes mTickets, logs each operation to shared preferences,
 * starts SendStampTask and closes the screen after 1.5 s, returning the tickets and mNeedRefresh.
 */
package jp.quatedor.emtghelperlib.gatepass;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import f0.y_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.quatedor.emtghelperlib.EmtgCrypt;
import jp.quatedor.emtghelperlib.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both passcode dialog callbacks, so one instance of this activity is passed to
 * PasscodeDialogFragment.show as both the passcode listener and the dialog listener.
 */
public class GatepassActivity extends m_2 implements PasscodeDialogFragment.PasscodeListener,PasscodeDialogFragment.DialogListener {

    /**
     * Set to true while the drag callback reports a non-zero horizontal offset, and cleared once
     * the offset returns to zero; while it is true the touch callback leaves the slider adapter
     * alone.
     */
    public boolean mMoving;
    /**
     * Holds unstamped tickets first after sortTicket; requestSwiped replaces entries in place
     * through ticketUpdate, and the array is serialized into the result intent on close.
     */
    public JSONArray mTickets = new JSONArray();
    private JSONObject mRootTicket;
    private boolean isNewStampViewed = false;
    private RecyclerView mRecycler;
    public y9.a_2 mSliderAdapter;
    private TextView mTicketCount;
    private boolean isButtonActionUp = false;
    private TextView mFinishLabel;
    private ImageView mTicketBackground;
    private int mRootPosition;
    /**
     * Header ticket chosen by getFristTicket; setContentView() reads its users, mst_artists and
     * mst_concerts objects.
     */
    private JSONObject fristTicket;
    private boolean mChangeLayout = false;
    private GatepassAdapter mGatepassAdapter;
    /**
     * Starts at 0 in onCreate and becomes 1 as soon as requestSwiped runs, even if nothing is
     * sent; it is returned as the "refresh" extra.
     */
    private int mNeedRefresh;
    private RelativeLayout mCloseBtn;
    private View mHeaderView;
    private View mAuthButton;
    private ListView mListView;
    private Integer originalBrightness;
    private Integer originalBrightnessMode;

    /**
     * Tickets targeted by the next stamp request, rebuilt by onAuthButtonClick and onSwipeEnded;
     * only element 0 supplies the passcode that is checked.
     */
    private JSONArray mRequestList;

    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so index 0 is
     * an empty placeholder that is never picked.
     */
    private String[] JAPANESE_DAY_OF_WEEK1 = {"", "(日)", "(月)", "(火)", "(水)", "(木)", "(金)", "(土)"};

    @Override
    public void onDialogClose() {
    }

    /**
     * Builds an alert from the wrong-passcode text and a "はい" label whose listener does nothing,
     * so tapping it only closes the dialog.
     */
    public static class passcodeErrorDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState){
            androidx.appcompat.app.f_2.a_2 builder = new androidx.appcompat.app.f_2.a_2(getActivity());
            AlertController.b_2 params = builder.a;
            params.f = "暗証番号が違います。";
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };
            params.g = "はい";
            params.h = listener;
            return builder.create();
        }
    }

    /**
     * Checks the input against the passcode of the first ticket in mRequestList; a mismatch shows
     * the error dialog and stops. With useDate the tickets are stamped with the current time
     * (operation code 2); without it requestSwiped receives null, which resets them to unstamped
     * (operation code 3). An empty mRequestList makes getJSONObject(0) throw a JSONException,
     * which is swallowed, so nothing happens.
     */
    @Override
    public void onPasscodeInput(String passcode,boolean useDate) {
        try {
            if(!passcode.equals(mRequestList.getJSONObject(0).getJSONObject("app_ticket_configration").getString("passcode"))){
                GatepassActivity.passcodeErrorDialog dialog = new GatepassActivity.passcodeErrorDialog();
                dialog.show(getFragmentManager(),"passcodeError");
                return;
            }
            if(useDate){
                Date date = new Date();
                String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(date);
                requestSwiped(strDate,true);
            } else {
                requestSwiped(null,true);
            }
            // Clears the selection so the count label reads 0 of the total after the request is
            // queued.
            mGatepassAdapter.selectedReset();
            mGatepassAdapter.notifyDataSetChanged();
            setUpTicketCount(mGatepassAdapter.getSelectedTikcets().length());


        } catch (JSONException e) {
        }
    }

    /**
     * Runs onAuthButtonClick when the finger lifts, and returns false so the event is not consumed
     * and the view still handles it.
     */
    public class AuthTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    onAuthButtonClick();
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Inflates the layout and fills the header from fristTicket, so onCreate must set mTickets and
     * fristTicket first. A JSONException at any step skips the rest of the wiring, which leaves
     * later fields such as mTicketCount and mFinishLabel unset.
     */
    private void setContentView() {
        try {
            setContentView(R.layout.activity_gatepass);
            mAuthButton = (View) findViewById(R.id.ticket_auth);
            mAuthButton.setOnTouchListener(new AuthTouchListener());
            mCloseBtn = findViewById(R.id.close);
            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing by hand returns the same extras as the automatic close after a
                    // stamp, so the caller can tell from "refresh" whether anything was requested.
                    Intent intent = new Intent();
                    intent.putExtra("tickets",mTickets.toString());
                    intent.putExtra("refresh",mNeedRefresh);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });

            Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            mHeaderView = findViewById(R.id.show_view);

            JSONObject fristTicketicket = this.fristTicket;

            // Name precedence: first and second name joined with a space if either key exists with
            // a value other than the string "null"; otherwise seat_user_name under the same rule;
            // otherwise the companion label "同行者".
            String displayName = "同行者";
            if (fristTicketicket.getJSONObject("users").has("first_name") && !fristTicketicket.getJSONObject("users").getString("first_name").equals("null") || fristTicketicket.getJSONObject("users").has("second_name") && !fristTicketicket.getJSONObject("users").getString("second_name").equals("null")) {
                displayName = fristTicketicket.getJSONObject("users").optString("first_name") + " " + fristTicketicket.getJSONObject("users").optString("second_name");
            } else if (fristTicketicket.getJSONObject("user_tickets").has("seat_user_name") && !fristTicketicket.getJSONObject("user_tickets").getString("seat_user_name").equals("null")) {
                displayName = fristTicketicket.getJSONObject("user_tickets").getString("seat_user_name");
            }
            ((TextView) findViewById(R.id.order_name)).setText(displayName + " 様");
            /* アーティスト名 */
            ((TextView) findViewById(R.id.airtist_name)).setText(fristTicketicket.getJSONObject("mst_artists").getString("name_visible"));

            // concert_start_at is parsed in "yyyy-MM-dd HH:mm:ss" form; if it fails to parse, date
            // stays null and the date label is left as the layout defines it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
            Date date = null;
            try {
                date = sdf.parse(fristTicketicket.getJSONObject("mst_concerts").optString("concert_start_at"));
            } catch (ParseException e) {
            }
            if (date != null) {
            // The parsed instant is read in the Asia/Tokyo zone. MONTH is zero-based, so 1 is
            // added, and "00" pads single digits, so month index 4 with day 3 gives "/05/03"
            // followed by the weekday in parentheses.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            calendar.setTimeInMillis(date.getTime());
            DecimalFormat decf = new DecimalFormat("00");
            String concertDay = String.valueOf(calendar.get(Calendar.YEAR) + "/" + decf.format((calendar.get(Calendar.MONTH) + 1)) + "/" + String.valueOf(decf.format(calendar.get(Calendar.DAY_OF_MONTH)) + JAPANESE_DAY_OF_WEEK1[calendar.get(Calendar.DAY_OF_WEEK)]));
            ((TextView) findViewById(R.id.date)).setText(concertDay);
            }


            // Joins two display times from the concert record into "<time3>OPEN<time4>START".
            String openStart = fristTicketicket.getJSONObject("mst_concerts").getString("disp_time_3") + "OPEN" + fristTicketicket.getJSONObject("mst_concerts").getString("disp_time_4") + "START";
            ((TextView) findViewById(R.id.time)).setText(openStart);

            // getString returns a String or throws, so the null check never fires; a literal
            // "null" makes the venue label INVISIBLE, which keeps its space in the layout.
            if (fristTicketicket.getJSONObject("mst_concerts").getString("venue_name") != null && !fristTicketicket.getJSONObject("mst_concerts").getString("venue_name").equals("null")) {
                ((TextView) findViewById(R.id.venue_name)).setText(fristTicketicket.getJSONObject("mst_concerts").getString("venue_name"));
            } else {
                ((TextView) findViewById(R.id.venue_name)).setVisibility(View.INVISIBLE);
            }
            ImageView ovalLeft = (ImageView)findViewById(R.id.oval_left);
            ImageView ovalRight = (ImageView)findViewById(R.id.oval_right);

            final Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
            ovalLeft.startAnimation(anim);
            ovalRight.startAnimation(anim);

            final ImageView specialEventView = (ImageView)findViewById(R.id.special_event_view);


            // Only a flag value of exactly 1 shows the special-event image; any other value
            // removes it from the layout with GONE.
            if(fristTicketicket.getJSONObject("mst_concerts").getInt("tokutei_kogyo_flg") == 1){
                specialEventView.setVisibility(View.VISIBLE);
            } else {
                specialEventView.setVisibility(View.GONE);
            }

            mListView = (ListView) findViewById(R.id.gatepass_list);
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stamped tickets (stamped_at other than the string "null") ignore taps; other
                    // taps toggle the ticket's membership in the adapter's selection and restyle
                    // the row, then refresh the count and the auth button.
                    if(position < 0) return;
                    JSONObject ticket = mGatepassAdapter.getItem(position);
                    try {
                        if (!ticket.getJSONObject("user_tickets").getString("stamped_at").equals("null")) return;
                        if(mGatepassAdapter.isSelectTicket(ticket)) {
                            mGatepassAdapter.removeTicketFromSelected(ticket);
                            mGatepassAdapter.setUnselected(view);
                        } else {
                            mGatepassAdapter.addTikcetForSelected(ticket);
                            mGatepassAdapter.setSelected(view);
                        }
                        setUpTicketCount((mGatepassAdapter.getSelectedTikcets().length()));
                        applyTicketData();

                    } catch (JSONException e) {

                    }
                }
            });
            // The list adapter shares the mTickets array, so later in-place replacements by
            // ticketUpdate are what the list shows after notifyDataSetChanged.
            mGatepassAdapter = new GatepassAdapter(this);
            mGatepassAdapter.setTicketList(mTickets);
            mListView.setAdapter(mGatepassAdapter);

            mRecycler = (RecyclerView) findViewById(R.id.gatepass_view);
            mRecycler.setLayoutManager(new LinearLayoutManager(1, false));
            mSliderAdapter = new y9.a_2(GatepassActivity.this);
            mRecycler.setAdapter(mSliderAdapter);
            // On each touch event outside a drag, two or more pointers with at least one selected
            // ticket set the slider adapter flag c to true and notify an insert at 0; anything
            // else sets it to false and notifies a removal. Returning false keeps the touch events
            // flowing to the rest of the recycler.
            mRecycler.v.add(new RecyclerView.q_2() {
                @Override
                public boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
                    int multiTouchCount = motionEvent.getPointerCount();
                    if (!mMoving) {
                        if (mGatepassAdapter.getSelectedTikcets().length() > 0 && (multiTouchCount >= 2 || motionEvent.getAction() == MotionEvent.ACTION_POINTER_DOWN)) {
                            mFinishLabel.setVisibility(View.GONE);
                            mSliderAdapter.c = true;
                            mSliderAdapter.notifyItemInserted(0);
                        } else {
                            mSliderAdapter.c = false;
                            mSliderAdapter.notifyItemRemoved(0);
                        }
                        mSliderAdapter.notifyDataSetChanged();
                    }
                    return false;
                }

                @Override
                public void c(RecyclerView recyclerView, MotionEvent motionEvent) {

                }

                @Override
                public void e(boolean b) {

                }
            });

            // The drawing callback f tracks drag state: a zero dX after movement resets the slider
            // adapter and clears mMoving, and any non-zero dX sets it.
            j_2 itemTouchHelper = new j_2(new j_2.d_2() {
                @Override
                public void f(Canvas c, RecyclerView recyclerView, RecyclerView.b0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    View itemView = viewHolder.itemView;
                    Paint p = new Paint();
                    if(dX == 0 && mMoving){
                        mSliderAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                        mSliderAdapter.c = false;
                        mSliderAdapter.notifyItemRemoved(0);
                        mSliderAdapter.notifyDataSetChanged();

                        mMoving = false;
                    } else if (dX != 0) {
                        mMoving = true;
                    }
                    // background color changes every 100px of swipe distance
                    int separatorTick = (int) (dX < 0 ? -1 * dX : dX) / 100;
                    String colorCode = "";
                    switch (separatorTick) {
                        case 0: colorCode = "#3689c2"; break;
                        case 1: colorCode = "#459ca7"; break;
                        case 2: colorCode = "#449f89"; break;
                        case 3: colorCode = "#95c47f"; break;
                        case 4: colorCode = "#f6ee73"; break;
                        case 5: colorCode = "#e75958"; break;
                        default: colorCode = "#d94972";
                    }
                    c.drawColor(Color.parseColor(colorCode));
                    View view = viewHolder.itemView;
                    // While the drag is active, the dragged view is raised one unit above the
                    // highest-elevated sibling. Its original elevation is stored in the view tag,
                    // and because the tag is then non-null this is done once per drag.
                    if (isCurrentlyActive) {
                        // if the view is not already elevated than give it the highest elevation
                        if (view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation) == null) {
                            float originalElevation = y_2.i_2.i(view);
                            float maxElevation = 0.0f;
                            final int childCount = recyclerView.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                final View child = recyclerView.getChildAt(i);
                                if (child == view) {
                                    continue;
                                }
                                final float elevation = y_2.i_2.i(child);
                                if (elevation > maxElevation) {
                                    maxElevation = elevation;
                                }
                            }
                            y_2.i_2.s(view, maxElevation + 1.0f);
                            view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
                        }
                    }
                    // The view is moved by the raw offsets, so the drawn position follows the
                    // finger exactly.
                    view.setTranslationX(dX);
                    view.setTranslationY(dY);

                }
            });
            itemTouchHelper.i(mRecycler);

            mTicketCount = (TextView) findViewById(R.id.ticket_count);
            // The count starts at 1 when the adapter reports a single ticket, otherwise at 0.
            if(mGatepassAdapter.singleTicket){
                setUpTicketCount(1);
            }else {
                setUpTicketCount(0);
            }
            mFinishLabel = (TextView) findViewById(R.id.finish_label);
            // The finish label stays hidden until onSwipeEnded shows it with a fade-out.
            mFinishLabel.setVisibility(View.INVISIBLE);
            applyTicketData();

        } catch (JSONException e) {
        }
    }

    /**
     * Shows the auth button whenever isAuthEnable holds. INVISIBLE keeps its space, so the layout
     * does not shift as the selection changes.
     */
    private void applyTicketData() {
        if(isAuthEnable()){
            mAuthButton.setVisibility(View.VISIBLE);
        }else {
            mAuthButton.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Counts tickets whose stamped_at is the string "null"; a JSONException ends the loop and
     * returns the count reached so far.
     */
    private int canSwipeCount() {
        int count = 0;
        try {
            for(int i=0;i < mTickets.length();i++){
                if(mTickets.getJSONObject(i).getJSONObject("user_tickets").getString("stamped_at").equals("null")){
                    count++;
                }
            }
        } catch (JSONException e) {
        }
        return count;
    }

    /**
     * Both values come from the native library loaded in the static block and are passed as the
     * first two arguments of EmtgCrypt.encrypt.
     */
    private native String kSwipeStringFromJni();
    private native String iSwipeStringFromJni();

    /**
     * Posts one encrypted stamp batch off the main thread; onPostExecute decides whether the batch
     * is dropped or kept in the stamp log.
     */
    public class SendStampTask extends AsyncTask<Void, Void, Boolean> {
        public String url = "";
        public String body = "";

        @Override
        public Boolean doInBackground(Void... voids) {

            HttpURLConnection con = null;
            String data = null;
            try{
                StringBuilder sb = new StringBuilder();
                sb.append(body);
                // The body is encrypted, converted to URL-safe Base64 and sent as the form field
                // "data"; if encryption throws, the task reports failure without opening a
                // connection.
                data = "data=" + EmtgCrypt.generateUrlSafeBase64(EmtgCrypt.encrypt(kSwipeStringFromJni(),iSwipeStringFromJni(),sb.toString()));
            } catch (Exception e) {
                return false;
            }
            try {
                con = (HttpURLConnection) new URL(url).openConnection();
                // Both connect and read are limited to 1500 ms, which matches the delay before
                // requestSwiped closes the screen.
                con.setConnectTimeout(1500);

                con.setReadTimeout(1500);
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                // Writing the body opens the connection, so the following connect() call has no
                // further effect.
                OutputStreamWriter out = new OutputStreamWriter(con.getOutputStream(), "UTF-8");
                out.write(data);
                out.flush();
                out.close();
                con.connect();
                final int status = con.getResponseCode();
                // Only HTTP 200 counts as success. The response is read line by line, but its
                // content does not affect the result.
                if (status == HttpURLConnection.HTTP_OK) {
                    // レスポンス
                    InputStream is = con.getInputStream();
                    StringBuffer sb = new StringBuffer();
                    BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    String line;
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }
                    try {
                        is.close();
                    } catch (Exception ignore) {
                        return false;
                    }
                    return true;
                } else {
                    return false;
                }

            } catch (Exception e) {
                return false;
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Reads the activity's sendString as it is when the task completes. On failure that
            // string is appended to "emtg_stamp_logs" with a comma, so an existing "[a]" plus
            // "[b]" becomes "[a],[b]".
            if (result) {
                sendString = "";
            } else {
                SharedPreferences pref = getApplicationContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();

                String saved = pref.getString("emtg_stamp_logs","");
                if(saved.length() == 0){
                    saved = sendString;
                }else {
                    saved += (","+sendString);
                }
                edit.putString("emtg_stamp_logs",saved);
                edit.apply();

            }
        }
        public SendStampTask(String url, String body){
            this.url = url;
            this.body = body;
        }
    }

    /**
     * JSON array text of the last batch handed to SendStampTask; cleared after a successful send.
     */
    private String sendString;

    /**
     * Builds one stamp record per ticket in mRequestList and updates the local copies. Operation
     * code 1 is a gesture stamp, 2 is a manual stamp with a time and 3 is a manual reset with null
     * datetime. With an empty list it returns before sending or closing.
     */
    private void requestSwiped(String datetime,boolean manual) {
        SharedPreferences preferences = getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE);

        String sdkHost = preferences.getString("emtg_KEY_SDK_HOST", null);
        String projectCode = preferences.getString("emtg_project_code", "");
        // The endpoint is the stored SDK host followed by the fixed path and the stored project
        // code.
        String stampUrl = sdkHost + "/api/stamp_ticket_delay_for_app/" + projectCode;

        String operateString = "";
        mNeedRefresh = 1;
        try {
            String userId = preferences.getString("emtg_key_user_id", "");
            String langCode = "ja";
            int operationCode = 1;
            if(manual){
                if(datetime != null){
                    operationCode = 2;
                }else {
                    operationCode = 3;
                }
            }


            for(int i=0;i < mRequestList.length();i++){
                JSONObject ticket = mRequestList.getJSONObject(i);

                int stampId = 0;
                String formatString = "{\"user_id\":%s,\"lang_code\":\"%s\",\"user_ticket_id\":%s,\"mst_stamp_id\":%d,\"operation_code\":%d,\"executed_at\":\"%s\"},";
                // %s on a null datetime prints null, so a reset record carries
                // "executed_at":"null"; user_id and user_ticket_id are inserted without quotes,
                // and each record ends with a comma that is removed after the loop.
                String body = String.format(formatString, userId, langCode, ticket.getJSONObject("user_tickets").get("user_ticket_id"), stampId, operationCode, datetime);
                // A reset writes the string "null" back into stamped_at, which is the value every
                // unstamped check in this class compares against.
                if(datetime == null) {
                    ticket.getJSONObject("user_tickets").put("stamped_at", "null");
                    ticket.getJSONObject("user_tickets").put("stamp_image_url", "null");
                    ticket.getJSONObject("user_tickets").put("stamped_can_flag", 1);
                } else {
                    ticket.getJSONObject("user_tickets").put("stamped_at", datetime);
                    ticket.getJSONObject("user_tickets").put("stamp_image_url","https://s3.ap-northeast-1.amazonaws.com/npf.quatedor.jp/develop/emtg/stamp/assets/images/stamp/stamp.png");
                    ticket.getJSONObject("user_tickets").put("stamped_can_flag",0);
                }

                getApplicationContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                String saved = preferences.getString("operated_tickets","");
                // Each operation is logged as "flag,id", where flag 1 means stamped and 0 means
                // reset; stamping tickets 42 and 43 gives "1,42,1,43".
                String addition = String.format("%d,%d",datetime==null ? 0:1,ticket.getJSONObject("user_tickets").getInt("user_ticket_id"));
                if(saved != null && saved.length() > 0){
                    saved += ("," + addition);
                }else {
                    saved = addition;
                }
                edit.putString("operated_tickets",saved);
                edit.apply();

                ticketUpdate(ticket);

                operateString += body;
            }

            if (operateString.length() <= 0) {
                return;
            }
            // Removes the trailing comma and wraps the records: "{..},{..}," becomes
            // "[{..},{..}]".
            operateString = operateString.substring(0, operateString.length() - 1);
            operateString = "[" + operateString + "]";

        sendString = operateString;
        GatepassActivity.SendStampTask task = new GatepassActivity.SendStampTask(stampUrl, operateString);
        task.execute();
        Handler handler = new Handler(Looper.getMainLooper());


        // Closes the screen 1500 ms later on the main looper, returning the updated tickets
        // whether or not the send has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("tickets",mTickets.toString());
                intent.putExtra("refresh",mNeedRefresh);
                setResult(RESULT_OK,intent);
                finish();
            }
        },1500);


        } catch (Exception ex) {

        }
    }

    /**
     * Shows selected count over total, for example 2 of 5 tickets as "2/5枚選択中".
     */
    private void setUpTicketCount(int count){
        mTicketCount.setText(count+"/"+mTickets.length()+"枚選択中");
    }




    /**
     * Stable partition with unstamped tickets first, each group keeping its input order:
     * [S1,U1,S2,U2] becomes [U1,U2,S1,S2]. A JSONException in the first loop returns an empty
     * array, because nothing is copied until that loop ends.
     */
    private JSONArray sortTicket(JSONArray tickets){
        JSONArray unstampedList = new JSONArray();
        JSONArray stamped = new JSONArray();
        JSONArray tempList = new JSONArray();
        try {
            for(int i=0;i < tickets.length();i++){
                JSONObject object = tickets.getJSONObject(i);
                if(object.getJSONObject("user_tickets").getString("stamped_at").equals("null")){
                    unstampedList.put(object);
                } else {
                    stamped.put(object);
                }
            }
            if(unstampedList.length() > 0){
                for(int i=0;i<unstampedList.length();i++){
                    tempList.put(unstampedList.getJSONObject(i));
                }
            }
            if(stamped.length() > 0){
                for(int i=0;i<stamped.length();i++){
                    tempList.put(stamped.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
        }

        return tempList;
    }
    /**
     * Replaces the first entry with the same user_ticket_id and stops; if there is no match,
     * mTickets stays unchanged.
     */
    private void ticketUpdate(JSONObject ticket){
        for(int i=0;i < mTickets.length();i++){
            try {
                if (mTickets.getJSONObject(i).getJSONObject("user_tickets").getInt("user_ticket_id") == ticket.getJSONObject("user_tickets").getInt("user_ticket_id")) {
                    mTickets.put(i, ticket);
                    return;
                }
            } catch (JSONException e) {
            }

        }
    }


    /**
     * Picks the ticket with the lowest branch_no, keeping the earlier one on ties, and returns at
     * once on branch_no 0, which is taken as the lowest. For branch_nos [2,1,3] it returns the
     * second ticket; with no tickets it returns an empty JSONObject.
     */
    private JSONObject getFristTicket() {
        JSONObject fristTicket = new JSONObject();
        try {
            for(int i=0;i < mTickets.length();i++){
                if ((fristTicket.length() == 0) || (fristTicket.getJSONObject("user_tickets").getInt("branch_no") > mTickets.getJSONObject(i).getJSONObject("user_tickets").getInt("branch_no"))) {
                    fristTicket = mTickets.getJSONObject(i);
                }
                if(fristTicket.getJSONObject("user_tickets").getInt("branch_no") == 0){
                    return fristTicket;
                }
            }
        } catch (JSONException e) {
        }
        return fristTicket;
    }

    /**
     * True only when now lies strictly between stamp_start_date and stamp_end_date, both parsed in
     * "yyyy-MM-dd HH:mm:ss" form; a missing key or unparsable date gives false.
     */
    public boolean isInOfflineTerm(Long now, JSONObject ticket) {

        boolean insideTerm = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
            Date sdate = sdf.parse(ticket.getJSONObject("app_ticket_configration").getString("stamp_start_date"));
            Date edate = sdf.parse(ticket.getJSONObject("app_ticket_configration").getString("stamp_end_date"));
            long lsdate = sdate.getTime();
            long ledate = edate.getTime();
            if ((lsdate < now) && (now < ledate)) {
                insideTerm = true;
            }
        } catch (JSONException e) {

        } catch (ParseException e) {
        }
        return insideTerm;

    }

    /**
     * Enabled when anything is selected; otherwise enabled only if some ticket is inside its stamp
     * term and already has a stamped_at value.
     */
    public boolean isAuthEnable() {
        if(mGatepassAdapter.getSelectedTikcets().length() > 0){
            return true;
        }
        boolean enable = false;
        for(int i=0;i<mTickets.length();i++){
            try {
                JSONObject ticket = mTickets.getJSONObject(i);
                if(this.isInOfflineTerm(System.currentTimeMillis(),ticket)){
                    if(!ticket.getJSONObject("user_tickets").getString("stamped_at").equals("null") ){
                            return true;
                    }
                }
            } catch (JSONException e) {
            }
        }
        return enable;
    }

    public void onAuthButtonClick(){
        try {
            // Uses the selected tickets if there are any (isMulti); otherwise it uses every ticket
            // that already has a stamp. The first ticket's passcode decides whether the dialog
            // asks for one. An empty list throws at getJSONObject(0), so no dialog appears.
            mRequestList = new JSONArray();
            JSONArray selectedTickets = mGatepassAdapter.getSelectedTikcets();
            boolean isMulti = false;
            if(selectedTickets.length() > 0){
                isMulti = true;
                for(int i=0;i<selectedTickets.length();i++){
                    mRequestList.put(selectedTickets.getJSONObject(i));
                }
            } else {
                for(int i=0;i < mTickets.length();i++) {
                    JSONObject ticket = mTickets.getJSONObject(i);
                    if (!ticket.getJSONObject("user_tickets").getString("stamped_at").equals("null")) {
                        mRequestList.put(ticket);
                    }
                }
            }
            String passcode = mRequestList.getJSONObject(0).getJSONObject("app_ticket_configration").getString("passcode");
            boolean usePasscode = true;
            // An empty or null passcode opens the dialog without passcode entry.
            if(TextUtils.isEmpty(passcode)){
                usePasscode = false;
            }
            PasscodeDialogFragment.show(getSupportFragmentManager(),isMulti,usePasscode,this,this);
        } catch (JSONException e) {

        }

    }

    /**
     * Copies the current selection into mRequestList; with nothing selected it returns before any
     * label or request change.
     */
    public  void onSwipeEnded(){
        try {
            mRequestList = new JSONArray();
            JSONArray selectedTickets = mGatepassAdapter.getSelectedTikcets();
            if(selectedTickets.length() > 0){
                for(int i=0;i<selectedTickets.length();i++){
                    mRequestList.put(selectedTickets.getJSONObject(i));
                }
            }
            if(selectedTickets.length() == 0){
                return;
            }
            // Shows how many tickets were used, for example "3枚使用しました", and fades the label out
            // while the request is sent.
            mFinishLabel.setText(String.valueOf(selectedTickets.length())+ "枚使用しました");
            mFinishLabel.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.finish_label_fadeout);
            mSliderAdapter.notifyItemChanged(0);
            mFinishLabel.startAnimation(anim);
            onSwipedTickets();

        } catch (JSONException e) {

        }
    }

    /**
     * Stamps with the current time as a gesture operation (code 1), then clears the selection;
     * requestSwiped has already scheduled the screen to close.
     */
    public void onSwipedTickets(){
        Date date = new Date();
        String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(date);
        requestSwiped(strDate,false);
        mGatepassAdapter.selectedReset();
        mGatepassAdapter.notifyDataSetChanged();
        setUpTicketCount(mGatepassAdapter.getSelectedTikcets().length());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gatepass);
        String ticketString = getIntent().getStringExtra("tickets");
        try {
            // Sorting must come before getFristTicket and setContentView(), because the list and
            // count read mTickets in that order. A JSONException leaves the empty default array in
            // place.
            this.mTickets = sortTicket(new JSONArray(ticketString));
            this.fristTicket = getFristTicket();
        } catch (JSONException e) {
        }
        setContentView();
        // Reset after setup so the flag reflects only requests made while this screen is open.
        mNeedRefresh = 0;
    }

    static {
        // Loads the native library that implements kSwipeStringFromJni and iSwipeStringFromJni; it
        // runs when the class is first loaded, before any SendStampTask can call them.
        System.loadLibrary("emtghelperlib-jni-lib");
    }
}
