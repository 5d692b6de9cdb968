/* Stand-in for the RT printer SDK (com.rt.printerlibrary), which no repository serves: only what the app calls. */
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.enumerate.SettingEnum;

/**
 * How Cmd.getTextCmd prints text. Alignment and bold become ESC/POS commands; font size, spacing,
 * position and print mode belong to the vendor's CPCL and pin command sets and are ignored.
 */
public class TextSetting {

    private SettingEnum bold;
    private int align;

    public SettingEnum getBold() {
        return bold;
    }

    public void setBold(SettingEnum bold) {
        this.bold = bold;
    }

    /**
     * 0 left, 1 centre, 2 right.
     */
    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setCpclFontSize(int cpclFontSize) {
    }

    public void setCpclTextSpacing(int cpclTextSpacing) {
    }

    public void setTxtPrintPosition(Position txtPrintPosition) {
    }

    public void setPinPrintMode(int pinPrintMode) {
    }
}
