// Stand-in for the country code picker's country: region name code, calling code and name.
package com.rilixtech.widget.countrycodepicker;

public class Country {

    private final String nameCode;
    private final String phoneCode;
    private final String name;

    Country(String nameCode, String phoneCode, String name) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getNameCode() {
        return nameCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }
}
