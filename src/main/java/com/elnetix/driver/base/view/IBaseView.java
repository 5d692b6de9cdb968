/*
 * Contract a presenter relies on: supply a Context, toggle a loading indicator, and show error or
 * info text.
 */
package com.elnetix.driver.base.view;

import android.content.Context;

public interface IBaseView {

    public Context getContext();

    public void loadingBar(boolean argShow);

    public void onError(String argError);

    public void onInfo(String argInfo);
}
