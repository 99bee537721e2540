/*
 * Builds a scrolling settings screen in code by stacking rows of labels and check boxes inside the
 * inner panel of one scroll view that fills the activity. A single static counter, _rowindex,
 * walks down the list: each row's top is _rowheight times that counter, and a dark gray separator
 * is drawn at the same top before the row's own views, so each separator marks the border between
 * two rows. Section headers get 3dip separators and ordinary rows 1dip ones. _rowheight,
 * mostCurrent and every row widget must be ready before the build runs. The counter's final value
 * sets the scrollable height at the end.
 */
package net.torvetra.wifitetherrouter;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The views live as instance fields reached through the static mostCurrent, so the static layout
 * method below works on whichever instance is stored there.
 */
public class apconfig extends Activity implements B4AActivity {
    /**
     * Static handle to the activity instance whose fields the layout method reads and fills. Every
     * view access in _buildsettingslayout goes through it, so if it is null the first statement of
     * that method throws a NullPointerException before any view is added.
     */
    public static apconfig mostCurrent;
    /**
     * Pixel height of one settings row, used both as each row's height and as the step between row
     * tops. It starts at 0 and the layout method never assigns it, so it must be set before
     * building. If it is left at 0, every row is placed at y=0 with zero height, the final panel
     * height works out to (n + 1) * 0 = 0, and nothing can scroll.
     */
    public static int _rowheight = 0;
    /**
     * Row counter shared by the layout code: row k starts at k * _rowheight. The build sets it to
     * 1 before the first setting, so row 0 is the title area. After the build it holds the index
     * of the last separator, and the final height calculation reads that value.
     */
    public static int _rowindex = 0;

    // Builds the settings screen: a scroll view with one row per setting, grouped under
    // section headers and divided by dark gray separator lines.
    public static String _buildsettingslayout() throws Exception {
        // Starts the scroll view with an inner panel height of 0. The real height is set in the
        // last statement, once the row count is known, because that count depends on the
        // manufacturer check further down.
        mostCurrent._settingsscrollview.Initialize(mostCurrent.activityBA, 0);
        // Every later AddView targets this inner panel rather than the activity. This is what lets
        // rows below the bottom edge be reached by scrolling; a view added straight to _activity
        // would stay fixed on screen.
        mostCurrent._settingspanel = mostCurrent._settingsscrollview.getPanel();
        // The scroll view sits at (0,0) and covers the full width and height of the activity. For
        // example, on an activity 1080 pixels wide and 1920 tall, PerXToCurrent(100) is 1080 and
        // PerYToCurrent(100) is 1920, so the visible window is 1080 x 1920 while the inner panel
        // can be much taller.
        mostCurrent._activity.AddView(mostCurrent._settingsscrollview.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        // The title is a label created here with an empty event name. Its text, gravity, size and
        // typeface are all set before it is added, so it is fully styled when it enters the panel.
        mostCurrent._titlelabel.Initialize(mostCurrent.activityBA, "");
        // BA.ObjectToCharSequence turns the plain string into the CharSequence that setText takes.
        // Every label text in this method goes through the same conversion.
        mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("HotSpot / Tethering Settings"));
        // Vertical centring puts the text in the middle of a box that is _rowheight tall. Headers
        // and rows both use it, so their text sits at the same relative height within each row
        // band.
        mostCurrent._titlelabel.setGravity(Common.Gravity.CENTER_VERTICAL);
        // Size 15 and the bold default typeface are the header style. The three section headers
        // further down repeat exactly these three styling calls, so all headers look like the
        // title.
        mostCurrent._titlelabel.setTextSize(15.0F);
        mostCurrent._titlelabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
        // The title goes at 8% of the width, slightly left of the 10% used by setting rows, and
        // 5dip from the top rather than at a multiple of _rowheight. Its width is getTextSize()
        // times _rowheight, so it depends on the size set just above and on _rowheight having been
        // assigned.
        mostCurrent._settingspanel.AddView(mostCurrent._titlelabel.getObject(),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA), Common.DipToCurrent(5),
                (int) (mostCurrent._titlelabel.getTextSize() * _rowheight),
                _rowheight);
        // The separator's background is set up with DarkGray and a second argument of 0, then
        // attached to a plain view, so each separator is simply a rectangle painted in that color.
        // The same drawing setup is repeated before every separator in the method.
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        // Calling Initialize again gives the _separator wrapper a new underlying view. The one
        // field can then be added once more for the next separator while the views already added
        // stay in the panel. This is why every separator block repeats Initialize before AddView
        // instead of reusing a single view.
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        // This first separator is 3dip tall and sits at a fixed 43dip from the top, closing the
        // title block. It runs from 5% to 95% of the width: at 1080 pixels wide that is x=54 with
        // width 972, leaving 54 pixels on each side. Unlike every later separator, its top is not
        // a multiple of _rowheight.
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA), Common.DipToCurrent(43),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        // Setting rows start at index 1 because row 0 holds the title. Assigning the value here,
        // rather than incrementing, also means a repeated build numbers from 1 again instead of
        // continuing from the last value.
        _rowindex = 1;
        // CENTER_VERTICAL centres the label text inside its _rowheight-tall box. This keeps it
        // level with any check box that shares the same top and height on its row.
        mostCurrent._lbl_ssid.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_ssid.setText(BA.ObjectToCharSequence("Network Name SSID"));
        // Standard row placement: x at 10% of the width, top at _rowheight * _rowindex, a fixed
        // width of 180dip and a height of _rowheight. With _rowheight = 120 pixels, this first row
        // (index 1) spans y 120 to 240.
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_ssid.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // Each setting block follows the same order: advance _rowindex, draw a 1dip separator at
        // the new row's top, then add the row's views at that same top. Because the separator uses
        // the same y as the row, it lands on the border where the previous row ended.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        // An ordinary 1dip separator with the same x and width as the title separator. With
        // _rowheight = 120 and _rowindex now 2, it sits at y=240, exactly the bottom of the SSID
        // row.
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // This row reuses the current _rowindex; only the increment before each block moves
        // placement down. Adding a new block without its increment would put two rows, and their
        // text, at the same y.
        mostCurrent._lbl_enc.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_enc.setText(BA.ObjectToCharSequence("Encryption Mode"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_enc.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 3. Plain label rows like this one add only the label; no check box is placed in the
        // right-hand slot.
        mostCurrent._lbl_enctype.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_enctype.setText(BA.ObjectToCharSequence("Encryption Type"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_enctype.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_wifipwd.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_wifipwd.setText(BA.ObjectToCharSequence("WiFi Password"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_wifipwd.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 5, the last row before the first section header.
        mostCurrent._lbl_wifich.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_wifich.setText(BA.ObjectToCharSequence("WiFi Channel"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_wifich.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // The counter moves to 6 for the Device Settings header. The header and a 3dip separator
        // share row 6, and the next advance draws another 3dip separator at row 7, so the header
        // sits between two thick separators.
        _rowindex++;
        // The section label field is re-initialized for each header, just like the separator. This
        // lets one field produce three separate header views in the panel.
        mostCurrent._sectionlabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._sectionlabel.setText(BA.ObjectToCharSequence("Device Settings"));
        mostCurrent._sectionlabel.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._sectionlabel.setTextSize(15.0F);
        mostCurrent._sectionlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
        // Headers use the 8% left offset and the same text-size-times-row-height width as the
        // title, but their top follows _rowindex instead of a fixed dip offset.
        mostCurrent._settingspanel.AddView(mostCurrent._sectionlabel.getObject(),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                (int) (mostCurrent._sectionlabel.getTextSize() * _rowheight),
                _rowheight);
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        // This advance opens row 7. Its separator is 3dip rather than 1dip because it closes the
        // header above, and the Interface row then shares row 7 with it.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        mostCurrent._lbl_int.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_int.setText(BA.ObjectToCharSequence("Interface"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_int.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 8.
        mostCurrent._lbl_method.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_method.setText(BA.ObjectToCharSequence("Method"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_method.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Check-box rows set text and gravity only on a companion label. The check box itself gets
        // no text in this method; it is just positioned on the same row.
        mostCurrent._lbl_chk_nofwrel.setText(BA.ObjectToCharSequence("No Firmware Reload"));
        mostCurrent._lbl_chk_nofwrel.setGravity(Common.Gravity.CENTER_VERTICAL);
        // The check box goes first, at 80% of the width and 120dip wide, then the label at 10% and
        // 180dip wide, both with the row's top and height. For a 360dip-wide activity the label
        // spans 36 to 216dip and the check box starts at 288dip, so they do not overlap. Because
        // children are drawn in the order they were added, any overlap on a narrow screen would
        // put the label on top of the check box.
        mostCurrent._settingspanel.AddView(mostCurrent._chk_nofwrel.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_nofwrel.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 10.
        mostCurrent._lbl_drivers.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_drivers.setText(BA.ObjectToCharSequence("Drivers"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_drivers.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_wifimode.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_wifimode.setText(BA.ObjectToCharSequence("WiFi Mode"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_wifimode.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_aptype.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_aptype.setText(BA.ObjectToCharSequence("ApType"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_aptype.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 13. The same check-plus-label pattern as the firmware reload row, with the check box
        // added before its label.
        mostCurrent._lbl_chk_keepsceenon.setText(BA.ObjectToCharSequence("Keep Screen ON"));
        mostCurrent._lbl_chk_keepsceenon.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_keepsceenon.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_keepsceenon.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 14, the last row of the Device Settings section.
        mostCurrent._lbl_chk_prevstandby.setText(BA.ObjectToCharSequence("Prevents Stand-By"));
        mostCurrent._lbl_chk_prevstandby.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_prevstandby.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_prevstandby.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // The Tweaks header takes row 15, with a 3dip separator at the same top, following the
        // same header pattern as Device Settings.
        _rowindex++;
        mostCurrent._sectionlabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._sectionlabel.setText(BA.ObjectToCharSequence("Tweaks"));
        mostCurrent._sectionlabel.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._sectionlabel.setTextSize(15.0F);
        mostCurrent._sectionlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
        mostCurrent._settingspanel.AddView(mostCurrent._sectionlabel.getObject(),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                (int) (mostCurrent._sectionlabel.getTextSize() * _rowheight),
                _rowheight);
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        // The custom ROM option is only offered on HTC devices
        if (mostCurrent._phone.getManufacturer().contains("HTC")) {
            // This row is added only when the manufacturer string contains the exact substring
            // tested above. String.contains is case-sensitive, so other capitalizations do not
            // match. When the branch runs, every later row shifts down by one: AutoStart lands on
            // row 17 instead of 16, and the final height grows by one _rowheight.
            _rowindex++;
            mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
            mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
            mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
            // Inside the branch the separator above the custom ROM row is 3dip, so when this row
            // is shown the Tweaks header is followed by two thick separators, as in the other
            // sections.
            mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                    Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                    _rowheight * _rowindex,
                    Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
            // The check box for this row is only added to the panel inside this branch. When the
            // branch is skipped, the _chk_customrom view never enters the layout.
            mostCurrent._lbl_chk_customrom.setText(BA.ObjectToCharSequence("Custom ROM (Select only if you have Custom ROM)"));
            mostCurrent._lbl_chk_customrom.setGravity(Common.Gravity.CENTER_VERTICAL);
            mostCurrent._settingspanel.AddView(mostCurrent._chk_customrom.getObject(),
                    Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                    _rowheight * _rowindex, Common.DipToCurrent(120),
                    _rowheight);
            mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_customrom.getObject(),
                    Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    _rowheight * _rowindex, Common.DipToCurrent(180),
                    _rowheight);
        }
        // Without the conditional row, this is the first advance after the Tweaks header, so its
        // 3dip separator is the second thick one under the header. With the conditional row
        // present, it is an extra thick separator between the custom ROM row and AutoStart. The
        // separator is 3dip in both cases.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        mostCurrent._lbl_chk_autostart.setText(BA.ObjectToCharSequence("AutoStart Tethern when the app is launched"));
        mostCurrent._lbl_chk_autostart.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_autostart.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_autostart.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // From here on the Tweaks rows use 1dip separators again. Proxy Server is row 17, or 18
        // when the conditional row was added.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_proxyenabled.setText(BA.ObjectToCharSequence("Proxy Server"));
        mostCurrent._lbl_chk_proxyenabled.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_proxyenabled.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_proxyenabled.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // Proxy Server Address follows the Proxy Server check row as a plain label at row 18 (19
        // with the conditional row).
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_proxy.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_proxy.setText(BA.ObjectToCharSequence("Proxy Server Address"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_proxy.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 19 (20 with the conditional row).
        mostCurrent._lbl_chk_mtuadj.setText(BA.ObjectToCharSequence("MTU Adjust"));
        mostCurrent._lbl_chk_mtuadj.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_mtuadj.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_mtuadj.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 20 (21 with the conditional row). This and the next few rows all follow the
        // check-plus-label pattern with identical geometry.
        mostCurrent._lbl_chk_hstapdpatch.setText(BA.ObjectToCharSequence("HostApd Patch"));
        mostCurrent._lbl_chk_hstapdpatch.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_hstapdpatch.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_hstapdpatch.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_hostapdsurvival.setText(BA.ObjectToCharSequence("HostApd Survival"));
        mostCurrent._lbl_chk_hostapdsurvival.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_hostapdsurvival.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_hostapdsurvival.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 22 (23 with the conditional row).
        mostCurrent._lbl_chk_runserviceasuser.setText(BA.ObjectToCharSequence("Run Service As User"));
        mostCurrent._lbl_chk_runserviceasuser.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_runserviceasuser.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_runserviceasuser.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_pwrtransmitmgmt.setText(BA.ObjectToCharSequence("Power Transmit Mgmt"));
        mostCurrent._lbl_chk_pwrtransmitmgmt.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_pwrtransmitmgmt.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_pwrtransmitmgmt.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Config Native Tethering is a plain label at row 24 (25 with the conditional row). Only
        // the 10% label is added, so the 80% slot on this row stays empty.
        mostCurrent._lbl_cofignativetethering.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_cofignativetethering.setText(BA.ObjectToCharSequence("Config Native Tethering"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_cofignativetethering.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Timer Auto-Off is a check row at 25 (26 with the conditional row). It is followed
        // directly by Timer Interval, a plain label row.
        mostCurrent._lbl_chk_timerautooff.setText(BA.ObjectToCharSequence("Timer Auto-Off"));
        mostCurrent._lbl_chk_timerautooff.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_timerautooff.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_timerautooff.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 26 (27 with the conditional row).
        mostCurrent._lbl_timerinterval.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_timerinterval.setText(BA.ObjectToCharSequence("Timer Interval"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_timerinterval.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 27 (28 with the conditional row).
        mostCurrent._lbl_chk_hidessid.setText(BA.ObjectToCharSequence("Hide Network Name SSID"));
        mostCurrent._lbl_chk_hidessid.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_hidessid.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_hidessid.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_ttlincrement.setText(BA.ObjectToCharSequence("TTL Increment"));
        mostCurrent._lbl_chk_ttlincrement.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_ttlincrement.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_ttlincrement.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 29 (30 with the conditional row).
        mostCurrent._lbl_chk_natnew.setText(BA.ObjectToCharSequence("Nat Policy Alternative"));
        mostCurrent._lbl_chk_natnew.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_natnew.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_natnew.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_vpnroute.setText(BA.ObjectToCharSequence("VPN Route"));
        mostCurrent._lbl_chk_vpnroute.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_vpnroute.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_vpnroute.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 31 (32 with the conditional row).
        mostCurrent._lbl_chk_ltetetherpatch.setText(BA.ObjectToCharSequence("LTE Tether Patch"));
        mostCurrent._lbl_chk_ltetetherpatch.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_ltetetherpatch.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_ltetetherpatch.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_resetdefaultroute.setText(BA.ObjectToCharSequence("Reset Default Route"));
        mostCurrent._lbl_chk_resetdefaultroute.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_resetdefaultroute.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_resetdefaultroute.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 33 (34 with the conditional row). This long text still gets a box only 180dip wide
        // and _rowheight tall, the same as short labels.
        mostCurrent._lbl_chk_wifiautodisconnect.setText(BA.ObjectToCharSequence("Auto Disconnect WiFi When start Tethering"));
        mostCurrent._lbl_chk_wifiautodisconnect.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_wifiautodisconnect.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_wifiautodisconnect.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_chk_wifiscanningautodisabler.setText(BA.ObjectToCharSequence("WiFi Scanning AutoDisabler"));
        mostCurrent._lbl_chk_wifiscanningautodisabler.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_wifiscanningautodisabler.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_wifiscanningautodisabler.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 35 (36 with the conditional row).
        mostCurrent._lbl_chk_nodisablewifi.setText(BA.ObjectToCharSequence("No Disable WiFi"));
        mostCurrent._lbl_chk_nodisablewifi.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_nodisablewifi.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_nodisablewifi.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Enable DMZ is a check row at 36. It is followed by DMZ IP Address, a plain label row at
        // 37 (37 and 38 with the conditional row).
        mostCurrent._lbl_chk_enabledmz.setText(BA.ObjectToCharSequence("Enable DMZ"));
        mostCurrent._lbl_chk_enabledmz.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_enabledmz.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_enabledmz.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_dmzip.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_dmzip.setText(BA.ObjectToCharSequence("DMZ IP Address"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_dmzip.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // DHCP Settings starts a run of plain label rows: DHCP 38, BlackList & WhiteList 39,
        // Advanced WiFi Settings 40, APN Settings 41 and BackUP / Restore 42, each one higher with
        // the conditional row. These rows are only laid out here; this method attaches no check
        // box to them.
        mostCurrent._lbl_dhcp.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_dhcp.setText(BA.ObjectToCharSequence("DHCP Settings"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_dhcp.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_blacklist.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_blacklist.setText(BA.ObjectToCharSequence("BlackList & WhiteList"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_blacklist.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_advwifiset.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_advwifiset.setText(BA.ObjectToCharSequence("Advanced WiFi Settings"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_advwifiset.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_apnsettings.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_apnsettings.setText(BA.ObjectToCharSequence("APN Settings"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_apnsettings.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 42 (43 with the conditional row).
        mostCurrent._lbl_settingssaverestore.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_settingssaverestore.setText(BA.ObjectToCharSequence("BackUP / Restore Settings"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_settingssaverestore.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Remove BackGround Image is the last Tweaks row, at 43 (44 with the conditional row).
        mostCurrent._lbl_chk_removebackground.setText(BA.ObjectToCharSequence("Remove BackGround Image"));
        mostCurrent._lbl_chk_removebackground.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._settingspanel.AddView(mostCurrent._chk_removebackground.getObject(),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(120),
                _rowheight);
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_chk_removebackground.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // The Support & Questions header takes row 44 (45 with the conditional row). It repeats
        // the header pattern: re-initialize the section label, style it, and add it with a 3dip
        // separator at the same top.
        _rowindex++;
        mostCurrent._sectionlabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._sectionlabel.setText(BA.ObjectToCharSequence("Support & Questions"));
        mostCurrent._sectionlabel.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._sectionlabel.setTextSize(15.0F);
        mostCurrent._sectionlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
        mostCurrent._settingspanel.AddView(mostCurrent._sectionlabel.getObject(),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                (int) (mostCurrent._sectionlabel.getTextSize() * _rowheight),
                _rowheight);
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        // The second thick separator under the header opens row 45, which the Web Site label then
        // shares.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(3));
        mostCurrent._lbl_website.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_website.setText(BA.ObjectToCharSequence("Devices Configurations / Web Site"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_website.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Row 46 (47 with the conditional row).
        mostCurrent._lbl_qa.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_qa.setText(BA.ObjectToCharSequence("Questions & Answers"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_qa.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        mostCurrent._lbl_contactsupport.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_contactsupport.setText(BA.ObjectToCharSequence("Contact Support"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_contactsupport.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Send App Log at row 48 (49 with the conditional row) is the last row that has content.
        mostCurrent._lbl_sendlog.setGravity(Common.Gravity.CENTER_VERTICAL);
        mostCurrent._lbl_sendlog.setText(BA.ObjectToCharSequence("Send App Log"));
        mostCurrent._settingspanel.AddView(mostCurrent._lbl_sendlog.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                _rowheight * _rowindex, Common.DipToCurrent(180),
                _rowheight);
        // After the last row the counter advances once more, to 49, only to draw a closing 1dip
        // separator under Send App Log at 49 * _rowheight. No row follows it.
        _rowindex++;
        mostCurrent._separatordrawable.Initialize(Common.Colors.DarkGray, 0);
        mostCurrent._separator.Initialize(mostCurrent.activityBA, "");
        mostCurrent._separator.setBackground(mostCurrent._separatordrawable.getObject());
        // This closing separator sits at the top of row 49. The height set next, (49 + 1) *
        // _rowheight, includes that row, so the separator falls inside the panel. With _rowheight
        // = 120 the panel is 6000 pixels tall, or 6120 when the conditional row made the counter
        // end at 50.
        mostCurrent._settingspanel.AddView(mostCurrent._separator.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                _rowheight * _rowindex,
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
        // Make the scrollable content tall enough for every row
        mostCurrent._settingsscrollview.getPanel()
                .setHeight((_rowindex + 1) * _rowheight);
        // Always returns the empty string. The method's real effect is the views added to the
        // panel and the value it leaves in _rowindex.
        return "";
    }
}
