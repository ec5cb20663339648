package com.selrilix.zombie_photo_editor;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Zombie_Act_Slash a = Robolectric.buildActivity(Zombie_Act_Slash.class).setup().get();
        assertNotNull(a.findViewById(R.id.photoPickStart));
    }
}
