/*
 * Wraps an incoming cloud-messaging Intent so it can cross processes as a SafeParcelable, and
 * exposes the extras the send path needs. Its only serialized field is the Intent under field id
 * 1, which CloudMessageCreator reads back.
 */
package messenger;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CloudMessage extends AbstractSafeParcelable {
  public static final Parcelable.Creator<CloudMessage> CREATOR = new CloudMessageCreator();

  final Intent intent;

  public CloudMessage(Intent intent) {
    this.intent = intent;
  }

  public Intent getIntent() {
    return intent;
  }

  public String getMessageId() {
    // The namespaced key wins and the plain "message_id" key is the fallback. When neither is set,
    // the result is null.
    String messageId = intent.getStringExtra("google.message_id");
    if (messageId == null) {
      return intent.getStringExtra("message_id");
    }
    return messageId;
  }
  final Integer getProductId() {
    // hasExtra separates an absent id, returned as null, from a stored 0.
    if (intent.hasExtra("google.product_id")) {
      return Integer.valueOf(intent.getIntExtra("google.product_id", 0));
    }
    return null;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeParcelable(parcel, 1, this.intent, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
