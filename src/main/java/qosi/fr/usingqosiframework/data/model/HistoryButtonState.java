/*
 * Holds a history button's click flag, id and sort state, and flattens id and state into a Parcel
 * so the object can travel in a Bundle or Intent. CREATOR rebuilds it through the private Parcel
 * constructor, which must read the fields in the same order that writeToParcel writes them.
 */
package qosi.fr.usingqosiframework.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import qosi.fr.usingqosiframework.R;

public class HistoryButtonState implements Parcelable {

    private boolean firstClic;
    private int id, state;


    /**
     * The state values and the drawable resource ids share one int declaration. setState accepts
     * any int, so nothing keeps state at 0 or 1.
     */
    public final static int STATE_ACTIVE_ASC = 0, STATE_ACTIVE_DESC=1,
    DRAWABLE_UNSELECTED = R.drawable.button_history_unselected_selector,
    DRAWABLE_SELECTED = R.drawable.button_history_selected_selector ;


    public HistoryButtonState(boolean firstClic, int id, int state) {
        this.firstClic = firstClic;
        this.id = id;
        this.state = state;
    }

    public boolean isFirstClic() {
        return firstClic;
    }

    public void setFirstClic(boolean firstClic) {
        this.firstClic = firstClic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.state);
    }

    public static final Parcelable.Creator<HistoryButtonState> CREATOR = new Creator<HistoryButtonState>() {
        @Override
        public HistoryButtonState createFromParcel(Parcel source) {
            return new HistoryButtonState(source);
        }

        @Override
        public HistoryButtonState[] newArray(int size) {
            return new HistoryButtonState[size];
        }
    };


    /**
     * Reads id and then state, matching the write order. firstClic is not in the parcel, so it
     * stays false.
     */
    private HistoryButtonState(Parcel parcel){
        this.id = parcel.readInt();
        this.state = parcel.readInt();
    }


}
