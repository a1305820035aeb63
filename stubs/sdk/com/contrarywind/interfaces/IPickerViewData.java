/* Stand-in for Android-PickerView's IPickerViewData (com.contrarywind), not served: the text an options row shows. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
