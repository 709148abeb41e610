/*
 * Shows a fixed daily verse, a button and a grid of 15 labelled tiles. Tapping a tile or the
 * button opens ContentActivity with an int index under the "loadurl" extra. Tiles send their grid
 * position (0 to 14) and the button sends 15. The grid adapter is built from the static
 * MyApp.context, so MyApp.onCreate must already have run. The adapter colours the tiles in a
 * repeating three-colour cycle by position.
 */
package com.fenvetia.inchrist.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvetia.inchrist.R;
import com.fenvetia.inchrist.app.MyApp;
import com.fenvetia.inchrist.ui.ContentActivity;

public class MessageFragment extends Fragment implements View.OnClickListener{

    private Button btnDaily;
    private GridView gvMessages;
    private TextView tvDailyCh,tvDailyTitle;
    /**
     * The order of these labels fixes the index each tile sends, so reordering them changes which
     * content a tile opens.
     */
    private String []text = {"圣经","微圣经","中英圣经","一年一遍","生命读经","倪柝声文集","李弟兄文集","1000句","鱼和饼","投影圣经","七次特会","书报合辑","365题","新人喂养","诗歌"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_message, container, false);
        tvDailyTitle = view.findViewById(R.id.tv_daily_title);
        tvDailyCh = view.findViewById(R.id.tv_daily_ch);

        btnDaily = view.findViewById(R.id.btn_daily);
        gvMessages = view.findViewById(R.id.gv_messages);
        // Uses the application instance stored by MyApp instead of the activity; that static field
        // stays null until MyApp.onCreate has set it.
        gvMessages.setAdapter(new MyAdapter(MyApp.context,text));
        // The verse reference and text are hard-coded here, so the daily verse never changes at
        // runtime.
        tvDailyTitle.setText("约五39~40");
        tvDailyCh.setText("你们查考圣经，因你们以为其中有永远的生命，为我作见证的就是这经。然而你们不肯到我这里来得生命。");

        btnDaily.setOnClickListener(this);
        // A position outside 0 to 14 matches no case and does nothing.
        gvMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each of the 15 positions passes its own index unchanged, so a tap on a tile
                // sends its position.
                switch (position){
                    case 0:
                        loaduri(0);
                        break;
                    case 1:
                        loaduri(1);
                        break;
                    case 2:
                        loaduri(2);
                        break;
                    case 3:
                        loaduri(3);
                        break;
                    case 4:
                        loaduri(4);
                        break;
                    case 5:
                        loaduri(5);
                        break;
                    case 6:
                        loaduri(6);
                        break;
                    case 7:
                        loaduri(7);
                        break;
                    case 8:
                        loaduri(8);
                        break;
                    case 9:
                        loaduri(9);
                        break;
                    case 10:
                        loaduri(10);
                        break;
                    case 11:
                        loaduri(11);
                        break;
                    case 12:
                        loaduri(12);
                        break;
                    case 13:
                        loaduri(13);
                        break;
                    case 14:
                        loaduri(14);
                        break;
                }
            }
        });
        return  view;
    }

    /**
     * The index is the only data handed to ContentActivity; any new entry needs a number distinct
     * from 0 to 15.
     */
    private void loaduri(int position) {

        Intent intent = new Intent(getActivity(), ContentActivity.class);
        intent.putExtra("loadurl", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_daily:
                // 15 is one past the last tile index, which keeps the daily entry apart from the
                // grid entries.
                loaduri(15);
                break;
        }
    }

    /**
     * Declared static, so it holds no reference to the fragment and reads labels only from the
     * array it is given.
     */
    private static class MyAdapter extends BaseAdapter {

        private String []text;
        private LayoutInflater layoutInflater;

        public MyAdapter(Context context,String []text){
            this.text = text;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The tile count follows the label array's length.
            return text.length;
        }

        @Override
        public Object getItem(int position) {
            return text[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This fresh holder is used only when a new view is inflated; for a recycled view it
            // is replaced by the holder stored in the tag.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_grideview_message_layout, null);
                // The TextView is looked up once per inflated view and cached in the tag, so
                // recycled views skip findViewById.
                holder.tv = convertView.findViewById(R.id.tv_gridView_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Colour repeats every three positions, like position % 3; for example, position 7
            // gives 7 % 3 = 1 and takes the second branch, as 1 and 4 do. Colour is set on every
            // call because a recycled view still carries the previous tile's colour.
            if (position == 0 || position == 3 || position == 6 || position == 9 || position == 12) {
                holder.tv.setBackgroundColor(Color.parseColor("#5a88ca"));  //蓝色 5a88ca
            } else if (position == 1 || position == 4 || position == 7 || position == 10 || position == 13) {
                holder.tv.setBackgroundColor(Color.parseColor("#fa8072")); //橙色     fa8072
            } else if (position == 2 || position == 5 || position == 8 || position == 11 || position == 14) {
                holder.tv.setBackgroundColor(Color.parseColor("#4abebd"));  //绿色   4abebd
            }
            // The label is also reset on every call for the same reason, since recycled views keep
            // their old text.
            holder.tv.setText(text[position]);
            return convertView;
        }

        class ViewHolder {
            TextView tv;
        }
    }
}
