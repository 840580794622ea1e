/*
 * Moves word pairs between the database and a semicolon-separated text file named data.csv in a
 * memorize folder on external storage. Export reads every row from DBAdapter.getAllWords2, builds
 * one "first;second" line per row and writes the lines with Save. Import reads the file back with
 * Load and inserts each line, using the language pair held in Home's static fields. onCreate
 * creates the folder, so it exists before either button is used.
 */
package com.cytetra.memorize;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Export_data extends AppCompatActivity {
    DBAdapter db2;TextView txt_import_status,txt_export_status ;
    /**
     * Computed once per instance, when the activity object is created.
     */
    public String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/memorize";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_data);
        txt_import_status = findViewById(R.id.txt_import_status);
        txt_export_status= findViewById(R.id.txt_export_status);
        db2 = new DBAdapter(this);
        File fold=new File(path);
        fold.mkdirs();
    }
    public void export_data(View v){
        txt_export_status.setText("0%");
        db2.open();
        Cursor cr = db2.getAllWords2();
        int i=1;
        String column="";
        while(cr.moveToNext())
        {
            // Columns 1 and 2 of each row become one line; column 0 is not exported.
            column=column+  cr.getString(1)+ ";"
                    + cr.getString(2)+  "\n";
            // Shows the percent done after row i; with 4 rows this shows 25, 50, 75 and 100.
            txt_export_status.setText((i*100)/cr.getCount()+"%");
            i++;
        }cr.close();db2.close();
        final File file = new File(path + "/data.csv");
        // Splitting drops the newline after the last row, and Save joins the pieces again with
        // "\n", the same character as Android's line separator. With no rows, the empty string
        // yields one empty element and an empty file is written.
        final String[] aray=column.split(System.getProperty("line.separator"));
        if(Export_data.Save(file,aray)){
        Toast.makeText(getApplicationContext(), "exported", Toast.LENGTH_LONG).show();
        txt_export_status.setText("100% Export completed");
        }else txt_export_status.setText("Export failed");

    }
    public void import_data(View v){
        int t;
        try{
        // A missing file, or a line without a ';', throws and ends in the toast below; rows
        // inserted before the failing line stay in the database.
        String[] lines=Export_data.Load(new File(path + "/data.csv"));
        int f=1;
        for (t=0 ;t<lines.length ; t++){
            String[] separated = lines[t].split(";");
            db2.open();
            // Both language values come from Home's static fields, so they are the pair last
            // loaded by Home.load_data.
            db2.insertWord(separated[0], separated[1], Home.my_lng, Home.learn_lng);
            db2.close();
            txt_import_status.setText((f*100)/lines.length+"%");
            Log.i("dddfffggg2",txt_import_status.getText().toString());
            f++;
        }
            txt_import_status.setText("100% Import completed");
        }
        catch (Exception e){
            Toast.makeText(this,"make sur file(data.csv) in sdcard/memoirize/",Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Lines are joined by "\n", with no trailing newline after the last one. Returns false when
     * the file cannot be opened or written.
     */
    public static boolean Save(File file, String data[]) {
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        try {
            for (int i = 0; i < data.length; i++) {
                fos.write(data[i].getBytes());
                if (i < data.length-1) {
                    fos.write("\n".getBytes());
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Closing in finally releases the file after a failed write as well.
                fos.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    public static String[] Load(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // If opening failed, fis is null and building the reader throws; import_data catches that
        // exception.
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader bufferedReader = new BufferedReader(isr);
        String test;
        int i = 0;

        try {
            while ((test = bufferedReader.readLine()) != null) {
                i++;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // The first pass only counts lines to size the array; the channel is set back to the start
        // before the second pass fills it.
        try {
            fis.getChannel().position(0);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        String[] array = new String[i];

        try {
            i = 0;
            while ((test = bufferedReader.readLine()) != null) {
                array[i] = test;
                i++;
            }
            bufferedReader.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return array;
    }
    public void back_to_home(View v){
        Intent back_to_home = new Intent(this, Home.class);
        startActivity(back_to_home);
    }
}
