package callbacks;

import android.os.Bundle;

/**
 * The screen that opened CountryCodeDialog. It gets the picked Country under "countryCode".
 */
public interface ResultListener {

    void onCountrySelected(Bundle bundle);
}
