// Stand-in for the country code picker view: shows the calling code, picks a country from a list.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {

    private Country selectedCountry;
    private TextView phoneNumberTextView;
    private boolean hintEnabled = true;
    private OnCountryChangeListener onCountryChangeListener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes go only to TextView, so the picker always starts on IN, unlike the library,
        // which reads its own layout attributes such as the default country.
        applyCountry(countryFor("IN"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryList();
            }
        });
    }

    public void enableHint(boolean hintEnabled) {
        this.hintEnabled = hintEnabled;
        updateHint();
    }

    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberTextView = textView;
        updateHint();
    }

    public void setDefaultCountryUsingNameCodeAndApply(String nameCode) {
        applyCountry(countryFor(nameCode.toUpperCase(Locale.US)));
    }

    public String getSelectedCountryCode() {
        return selectedCountry.getPhoneCode();
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCountry.getPhoneCode();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        onCountryChangeListener = listener;
    }

    private static Country countryFor(String nameCode) {
        return new Country(nameCode,
                String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(nameCode)),
                new Locale("", nameCode).getDisplayCountry());
    }

    private void applyCountry(Country country) {
        selectedCountry = country;
        setText(getSelectedCountryCodeWithPlus());
        updateHint();
    }

    /**
     * With the hint enabled, the registered number field shows an example mobile number of the
     * selected country; otherwise its own hint is left alone.
     */
    private void updateHint() {
        if (phoneNumberTextView == null || !hintEnabled) {
            return;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber example = util.getExampleNumberForType(
                selectedCountry.getNameCode(), PhoneNumberUtil.PhoneNumberType.MOBILE);
        phoneNumberTextView.setHint(example == null ? null
                : util.format(example, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
    }

    private void showCountryList() {
        final List<Country> countries = new ArrayList<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            countries.add(countryFor(region));
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return collator.compare(a.getName(), b.getName());
            }
        });
        CharSequence[] items = new CharSequence[countries.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = countries.get(i).getName() + " (+" + countries.get(i).getPhoneCode() + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyCountry(countries.get(which));
                        if (onCountryChangeListener != null) {
                            onCountryChangeListener.onCountrySelected(selectedCountry);
                        }
                    }
                })
                .show();
    }

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }
}
