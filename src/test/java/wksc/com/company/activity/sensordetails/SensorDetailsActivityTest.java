/*
 * Opens SensorDetailsActivity with a fixed name, sensor id and site, varying only the sensor level
 * and site type, and checks the level label's text and colour and whether the title bar's data
 * button shows.
 */
package wksc.com.company.activity.sensordetails;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import wksc.com.company.AppTestCase;
import wksc.com.company.R;

import static org.junit.Assert.assertEquals;

/** Sensor details: the label and colour of each sensor level, and the data button by site type. */
public class SensorDetailsActivityTest extends AppTestCase {

    /** Opens a sensor's details with the extras that SensorActivity puts. */
    private SensorDetailsActivity open(int level, String type) {
        Intent intent = new Intent(app, SensorDetailsActivity.class);
        intent.putExtra("name", "传感器");
        intent.putExtra("sensorId", "x");
        intent.putExtra("sensorLevel", level);
        intent.putExtra("orgManageType", type);
        intent.putExtra("orgId", "s");
        return Robolectric.buildActivity(SensorDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void eachLevelHasItsLabelAndColour() {
        // Labels index by level 0 to 5; any level from 6 up gets the base-station label instead.
        String[] labels = {"( 离线 )", "( 红色预警 )", "( 橙色预警 )", "( 黄色预警 )", "( 蓝色预警 )", "( 正常 )"};
        int[] colours = {R.color.sensor_grad, R.color.sensor_red, R.color.sensor_oringe, R.color.sensor_yellow,
                R.color.sensor_bule, R.color.sensor_seccuss};
        // Twelve levels cover the six labelled ones and six more above them.
        for (int level = 0; level < 12; level++) {
            SensorDetailsActivity a = open(level, "Ncmm-Metal");
            TextView label = (TextView) a.findViewById(R.id.tv_sensor);
            assertEquals(level < 6 ? labels[level] : "( 基站 )", label.getText().toString());
            // The colour repeats every six levels: level 7 expects colours[7 % 6] = colours[1],
            // the red of level 1, though its label is the base-station text.
            assertEquals("level " + level, a.getResources().getColor(colours[level % 6]), label.getCurrentTextColor());
        }
    }

    @Test
    public void dataButtonHiddenOnlyForCatastropheOne() {
        // Level 0 on Catastrophe-One hides the button; level 5 on a tailing pond shows it.
        assertEquals(View.GONE, open(0, "Catastrophe-One").findViewById(R.id.iv_title_bar_data).getVisibility());
        assertEquals(View.VISIBLE, open(5, "Ncmm-TailingPond").findViewById(R.id.iv_title_bar_data).getVisibility());
    }
}
