/*
 * Drives flows that cross several activities for the inspection tests. A step taps a control,
 * takes the intent the parent started from its shadow, builds that activity with next(), fills it
 * in, and confirms it. back() then delivers the child's result to the parent's onActivityResult.
 * The order is fixed: next() must come after the tap that starts the child, and back() only after
 * the child has finished. stationAndDate, station, group and summary chain these steps for the
 * pickers and editors, and alarms() reads what the AlarmManager shadow has scheduled.
 */
package com.solvanix.workbench.operationinspection

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.widget.EditText
import com.solvanix.workbench.Laboratory.ui.SelectDateActivity
import com.solvanix.workbench.Laboratory.ui.SelectTimeActivity
import com.solvanix.workbench.Laboratory.ui.WorkingWaterActivity
import com.solvanix.workbench.R
import com.solvanix.workbench.operationinspection.ui.InputContentActivity
import com.tordatia.baselibrary.widget.pickerview.NumberPickerView
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvanix.android.AppHarness
import com.solvanix.android.Screens
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps for the inspection and debug data tests. */
object OpsKit {
    fun tap(v: View) {
        AppHarness.waitFor { true }
        // A tap on a disabled or hidden view fails here with the view in the message, instead of
        // doing nothing and letting a later wait time out.
        check(v.isEnabled && v.visibility == View.VISIBLE) { "not tappable: $v" }
        Screens.tap(v)
    }

    /** The first network calls load their classes through Robolectric's class loader, which takes a while. */
    fun wait(done: () -> Boolean) = AppHarness.waitFor(30_000, done)

    fun row(rv: RecyclerView, i: Int): View {
        // Each poll measures the list and lays it out 1080 by 20000 pixels, so rows far down the
        // adapter get view holders; findViewHolderForAdapterPosition stays null until row i has
        // been laid out.
        AppHarness.waitFor { rv.measure(0, 0); rv.layout(0, 0, 1080, 20000); rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Walks the tree depth-first in child order and puts a newline after each TextView's text,
     * EditTexts included; other leaves add nothing. For example, a layout holding TextViews "A"
     * and "B" gives "A\nB\n".
     */
    fun texts(v: View): String = if (v is TextView) v.text.toString() + "\n" else if (v is android.view.ViewGroup)
        (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else ""

    /** Starts the activity that [from] started last. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be claimed only once.
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == cls.name) { intent.toString() }
        // The activity is built from the captured intent, so it gets the same extras the app sent.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Hands the result of finished [sub] back to [to], as the system does. */
    fun back(sub: Activity, to: Activity) {
        check(sub.isFinishing) { "$sub still open" }
        val s = shadowOf(sub)
        // The child's own intent tells the shadow which request this result answers; the child's
        // result code and data then reach the parent's onActivityResult.
        shadowOf(to).receiveResult(sub.intent, s.resultCode, s.resultIntent)
        AppHarness.waitFor { true }
    }

    private fun <V : View> Activity.v(id: Int): V = findViewById(id)

    /** Station row [i] and today's date, through their pickers. */
    fun stationAndDate(a: Activity, i: Int) {
        // The station is picked before the date. The date picker is confirmed without any change,
        // so it keeps the date it opens on.
        station(a, i)
        tap(a.v(R.id.ly_data))
        val date = next(a, SelectDateActivity::class.java)
        tap(date.v(R.id.btn_confirm))
        back(date, a)
    }

    fun station(a: Activity, i: Int) {
        tap(a.v(R.id.ly_select_waterstation))
        val picker = next(a, WorkingWaterActivity::class.java)
        tap(row(picker.v(R.id.list_water_satation), i))
        back(picker, a)
    }

    /** Group [g] of section [rv] through the row editor [cls]; "hh:mm" values are picked in SelectTimeActivity. */
    fun group(a: Activity, rv: RecyclerView, g: Int, cls: Class<out Activity>, vararg values: String) {
        // Only the editor's first row is filled; its inner list holds one cell per value, and
        // value i goes into cell i.
        tap(row(rv, g).findViewById(R.id.btn_add))
        val editor = next(a, cls)
        values.forEachIndexed { i, v ->
            val cell = row(row(editor.v(R.id.recyclerView), 0).findViewById(R.id.recyclerView), i)
            // A value with a colon counts as a time and is chosen in the time picker; any other
            // value is typed into the cell's text field.
            if (!v.contains(":")) cell.findViewById<EditText>(R.id.et_tab).setText(v) else {
                tap(cell.findViewById(R.id.ly_item))
                val time = next(editor, SelectTimeActivity::class.java)
                // For "08:30" the hour picker gets 8 and the minute picker 30. A part that is not
                // a number throws NumberFormatException.
                time.v<NumberPickerView>(R.id.picker_hour).value = v.substringBefore(":").toInt()
                time.v<NumberPickerView>(R.id.picker_minute).value = v.substringAfter(":").toInt()
                tap(time.v(R.id.btn_confirm))
                back(time, editor)
            }
        }
        // btn_qr confirms the editor, which must finish it before back() can pass its rows to the
        // parent.
        tap(editor.v(R.id.btn_qr))
        back(editor, a)
    }

    fun summary(a: Activity, text: String) {
        tap(a.v(R.id.btn_yy))
        val content = next(a, InputContentActivity::class.java)
        content.v<EditText>(R.id.et_content).setText(text)
        tap(content.v(R.id.btn_qr))
        back(content, a)
    }

    /**
     * Lists the alarms the app has scheduled, as the Robolectric AlarmManager shadow records them.
     */
    fun alarms() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
}
