/*
 * Shows a list of countries, each row a flag image and a localized country name, built from an
 * array of comma-separated strings. getView parses the entry at the row's position and resolves
 * both the name and the flag from its second field, a country code.
 */
package com.ixmemex.ui.authorization.phoneverification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmemex.R;

import java.util.Locale;

public class CountriesListAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final String[] values;


    public CountriesListAdapter(Context context, String[] values) {
        super(context, R.layout.country_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.country_list_item, parent, false);
        TextView tvCountryName = rowView.findViewById(R.id.txtViewCountryName);
        ImageView imgViewFlag = rowView.findViewById(R.id.imgViewFlag);
        // Each entry needs at least two comma-separated fields; with fewer, countryData[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] countryData = this.values[position].split(",");

        // Shows the country name for the code.
        tvCountryName.setText(getCountryName(countryData[1]).trim());
        // The flag is a drawable whose name is the lowercased code, e.g. a code of "DE" loads
        // drawable/de.
        String drawableName = countryData[1].trim();
        drawableName = drawableName.toLowerCase();
        imgViewFlag.setImageResource(context.getResources().getIdentifier("drawable/"+ drawableName, null, context.getPackageName()));

        return rowView;
    }

    // Returns the display name of the country for the given country code
    private String getCountryName(String countryCode){
        // An empty language with the code as region lets Locale name the country in the device's
        // default display language.
        Locale loc = new Locale("", countryCode);
        return loc.getDisplayCountry().trim();
    }

}
