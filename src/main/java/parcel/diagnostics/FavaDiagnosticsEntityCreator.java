/*
 * Rebuilds a FavaDiagnosticsEntity from a parcel: the object header gives the end offset, tagged
 * fields are walked up to it, and the collected ints and string go to the constructor.
 */
package parcel.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements
        Parcelable.Creator {
  // fields 1 and 3 are ints, field 2 a string; other fields are skipped
  @Override
  public final Object createFromParcel(
          Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Any field absent from the parcel stays 0, or null for text.
    int firstInt = 0;
    String text = null;

    int lastInt;
    int next;
    // next first holds the field id and the loop update copies it into lastInt, so every non-3
    // branch resets next to lastInt; if field 3 repeats, the last value wins.
    for (lastInt = 0; parcel.dataPosition() < end; lastInt = next) {
      int header = SafeParcelReader.readHeader(parcel);
      next = SafeParcelReader.getFieldId(header);
      if (next != 1) {
        if (next != 2) {
          if (next != 3) {
            SafeParcelReader.skipUnknownField(parcel, header);
            next = lastInt;
          } else {
            next = SafeParcelReader.readInt(parcel, header);
          }
        } else {
          text = SafeParcelReader.createString(parcel, header);
          next = lastInt;
        }
      } else {
        firstInt = SafeParcelReader.readInt(parcel, header);
        next = lastInt;
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    return new FavaDiagnosticsEntity(firstInt, text, lastInt);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FavaDiagnosticsEntity[size];
  }
}
