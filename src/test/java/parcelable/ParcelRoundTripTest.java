package parcelable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import messenger.CloudMessage;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    @Test
    public void safeParcelablesComeBackFromAParcelThroughTheirCreator() throws Exception {
        Feature feature = new Feature("cut", 7L);
        assertEquals(feature, roundTrip(feature, Feature.CREATOR));

        Context context = RuntimeEnvironment.getApplication();
        ConfigParams params = new ConfigParams("merge", true, false, ObjectWrapper.wrap(context).asBinder(), true, false);
        ConfigParams paramsBack = roundTrip(params, ConfigParams.CREATOR);
        for (Field field : ConfigParams.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                assertEquals(field.getName(), field.get(params), field.get(paramsBack));
            }
        }

        ResultOptions options = new ResultOptions(true, "label", 2, 1);
        ResultOptions optionsBack = roundTrip(options, ResultOptions.CREATOR);
        assertTrue(optionsBack.isEnabled());
        assertEquals("label", optionsBack.getLabel());
        assertEquals(options.getState(), optionsBack.getState());
        assertEquals(options.getMode(), optionsBack.getMode());

        Intent intent = new Intent().putExtra("google.message_id", "m1").putExtra("google.product_id", 5);
        CloudMessage message = roundTrip(new CloudMessage(intent), CloudMessage.CREATOR);
        assertEquals("m1", message.getMessageId());
        assertEquals(5, message.getIntent().getIntExtra("google.product_id", 0));
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
