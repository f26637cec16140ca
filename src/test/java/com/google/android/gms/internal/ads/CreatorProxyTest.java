/*
 * Checks that two ad-creator proxies write a call the remote side can read. A Binder-based fake
 * receives the transaction in-process, records each value it unmarshals in order, and replies with
 * a known binder. Each test can then assert both the returned interface and the exact parcel
 * layout.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreatorProxyTest
{
    /** A remote creator: checks the interface token, records what it reads in order, replies with its own binder. */
    static class Creator extends Binder
    {
        final IBinder answer = new Binder();
        final List<Object> read = new ArrayList<>();
        final String descriptor;
        /**
         * True when the call carries a string and a second binder between the first binder and the
         * trailing int.
         */
        final boolean readsStringAndMe;

        Creator(String descriptor, boolean readsStringAndMe)
        {
            this.descriptor = descriptor;
            this.readsStringAndMe = readsStringAndMe;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        {
            // Throws SecurityException when the proxy wrote a different interface token, which
            // fails the test.
            data.enforceInterface(descriptor);
            read.add(code);
            read.add(data.readStrongBinder());
            if (readsStringAndMe) {
                read.add(data.readString());
                read.add(data.readStrongBinder());
            }
            read.add(data.readInt());
            // Bytes left unread; 0 proves that nothing follows the int.
            read.add(data.dataAvail());
            reply.writeNoException();
            // The exception header comes before the binder, which is the order a standard reply is
            // read back in.
            reply.writeStrongBinder(answer);
            return true;
        }
    }

    static class Local implements c.a.a.a.a.a_2, Me
    {
        /**
         * Each instance has its own binder, so the recorded reads show which argument went where.
         */
        final IBinder binder = new Binder();

        @Override
        public IBinder asBinder()
        {
            return binder;
        }
    }

    @Test
    public void adLoaderBuilderCreatorSendsWrapperStringMeAndInt()
    {
        Creator creator = new Creator("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", true);
        Local wrapper = new Local();
        Local me = new Local();
        assertSame(creator.answer, new lI(creator).a(wrapper, "ad-unit", me, 14300000));
        assertEquals(Arrays.asList(1, wrapper.binder, "ad-unit", me.binder, 14300000, 0), creator.read);
    }

    @Test
    public void settingManagerCreatorSendsWrapperAndInt()
    {
        Creator creator = new Creator("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", false);
        Local wrapper = new Local();
        assertSame(creator.answer, new II(creator).c(wrapper, 14300000));
        assertEquals(Arrays.asList(1, wrapper.binder, 14300000, 0), creator.read);
    }
}
