/*
 * Feeds a list with the positive entries of an int array, one row per entry showing its value
 * beside a quiz icon; entries of zero or less are skipped.
 */
package com.cytetra.memorize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ListAdapert extends BaseAdapter {

    Context c = null;
    LayoutInflater inflater = null;
    int[] names = {};

    public ListAdapert(Nbr_qts_in_test context , int[] n)
    {
        super();
        c= context;
        inflater = LayoutInflater.from(c);
        names = n;
    }
    @Override

    public int getCount() {if(names.length>0){
        int count=0;
        for (int i=0;i<names.length;i++){
            if(names[i]>0){
                count++;
            }
        }
        return count;
    }else {
        return 0;}
    }
    @Override
    public Object getItem(int position) {
        return position;
    }
    @Override

    public long getItemId(int position) {
        return position;
    }
    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; the passed convertView is not reused.
        convertView =  inflater.inflate(R.layout.item, null);


        TextView txt = convertView.findViewById(R.id.textView);
        ImageView img = convertView.findViewById(R.id.imageView);
        // Non-positive entries are not counted, so the row shows the position-th positive one.
        int shown = position;
        // Example: names {0, 5, 0, 10} at position 1 skips indexes 0 and 2, ending with shown = 3
        // and showing 10.
        for (int i = 0; i <= shown; i++) if (names[i] <= 0) shown++;
        txt.setText(names[shown]+"");
        img.setImageResource(R.drawable.quiz);

        return convertView;
    }
}
