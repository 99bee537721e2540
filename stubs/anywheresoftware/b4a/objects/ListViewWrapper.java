/*
 * Stand-in for the B4A runtime's ListView: items of one or two lines, each keeping its first text
 * as its value; a tap raises <event>_itemclick(position, value).
 */
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<android.widget.ListView> {
    private final ArrayList<CharSequence[]> items = new ArrayList<>();
    private final LineLayout single = new LineLayout(), two = new LineLayout();

    /** The look of the items' lines, copied from these labels. */
    public static class LineLayout {
        public final LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() { return items.size(); }
        public Object getItem(int position) { return items.get(position)[0].toString(); }
        public long getItemId(int position) { return position; }
        public View getView(int position, View convertView, ViewGroup parent) {
            CharSequence[] item = items.get(position);
            LineLayout look = item.length == 1 ? single : two;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < item.length; i++) {
                TextView model = (i == 0 ? look.Label : look.SecondLabel).getObject(), line = new TextView(parent.getContext());
                line.setText(item[i]);
                // Only the model labels' text size and colour reach each row in this stub, unlike
                // B4A, where other settings of these labels, such as gravity and typeface, also
                // shape the items.
                line.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.getTextSize());
                line.setTextColor(model.getTextColors());
                row.addView(line);
            }
            return row;
        }
    };

    @Override
    public void innerInitialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        for (LineLayout look : new LineLayout[] {single, two}) {
            look.Label.setObject(new TextView(ba.context));
            look.SecondLabel.setObject(new TextView(ba.context));
        }
        view.setAdapter(adapter);
        view.setOnItemClickListener((parent, v, position, id) ->
                ba.raiseEvent(this, eventName + "_itemclick", position, adapter.getItem(position)));
    }

    public LineLayout getSingleLineLayout() { return single; }
    public LineLayout getTwoLinesLayout() { return two; }
    public void AddSingleLine(CharSequence text) { items.add(new CharSequence[] {text}); adapter.notifyDataSetChanged(); }
    public void AddTwoLines(CharSequence text1, CharSequence text2) { items.add(new CharSequence[] {text1, text2}); adapter.notifyDataSetChanged(); }
    public Object GetItem(int index) { return adapter.getItem(index); }
    public void RemoveAt(int index) { items.remove(index); adapter.notifyDataSetChanged(); }
    public void Clear() { items.clear(); adapter.notifyDataSetChanged(); }
    public int getSize() { return items.size(); }
}
