/*
 * Rotates a compass dial and a Qibla arrow as the device turns, using the first TYPE_ORIENTATION
 * sensor. The listener is registered in onResume and removed in onStop. Each event passes the
 * heading to compassView, reads latitude and longitude from gps, and works out a bearing from
 * fixed constants with spherical trigonometry. It then animates both images from their previous
 * angles to the new ones, or, without a location, prompts once for location settings.
 */
package qibla.direction.compass;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MainActivity extends Activity {
	
	/**
	 * A separate CompassView built in onCreate rather than taken from the layout. The listener
	 * asks it for latitude, longitude and whether a location is available.
	 */
	CompassView gps;
	

private Context mContext;
private ImageView image,imageQibla;
/**
 * The target angles of the last dial and arrow animations. Each becomes the start angle of the
 * next animation, so a rotation carries on from where the previous one ended.
 */
private float currentDegree = 0f,currentDegreeq = 0f;
/**
 * Set once the location prompt has been shown, so the prompt appears at most once between a resume
 * and the next. onResume clears it.
 */
private boolean locationOffered;

Button btnShowLocation;
private  CompassView compassView;
private float northOrientation = 0;
private  Canvas canvas;
private android.graphics.Paint northPaint, southPaint;
private  android.hardware.Sensor     sensor;

protected  static final Bitmap Bitmap = null;
private Path    trianglePath;
private double qibla_2;
private TextView    text;
/**
 * Sizes match what SensorManager.getOrientation expects: 3 output angles in radians and a 3x3
 * rotation matrix of 9 entries.
 */
final float[]       mValuesOrientation =new float[3];
final float[] mRotationMatrix = new float[9];

double lat;
double longt;


private SensorManager    sensorManager;
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        image = findViewById(R.id.imageViewCompass);
        imageQibla = findViewById(R.id.imageViewQibla);
        sensorManager  = (SensorManager) getSystemService(SENSOR_SERVICE);
        // values[0] of an orientation sensor is the azimuth in degrees. Only the first listed
        // sensor is used, and if the list is empty, sensor stays null.
        List<android.hardware.Sensor> sensors = sensorManager.getSensorList(     
	                                               android.hardware.Sensor.TYPE_ORIENTATION);

                              if (sensors.size() > 0)
                                {
                                   sensor = sensors.get(0);
                                 }

        compassView = findViewById(R.id.compassView);
        // A starting heading that the first sensor event replaces.
        compassView.setNorthOrientation(45); 
        
       // Distinct from the layout's compassView: headings go to compassView, and location queries
       // go to this instance.
       gps = new CompassView(MainActivity.this); 
        
    }

    private final SensorEventListener sensorListener       = new SensorEventListener() {

                     @Override
        public void onSensorChanged(SensorEvent event) 
                     {
                       // Sends the raw azimuth, where 0 means north, to the layout's view on every
                       // event, even when no location is available.
                       compassView.setNorthOrientation(event.values[0]);
                       double lat=   gps.getLatitude();
                       double longt =  gps.getLongitude();
                       
	   	               
	   	            // Worked example: lat 48.86, longt 2.35 gives x = 37.14, colatitude = 41.14 (the
	   	            // complement of the latitude) and temx = 19.48.
	   	            double x = 39.49 -longt;
	   	            double colatitude =90- lat;
	   	            double temx = 68.34 -lat;
	   	             
	   	             
	   	            // Math.atan returns radians in (-π/2, π/2), so after toDegrees and +180 angle
	   	            // lies in (90, 270), and qibla = 360 - angle lies in the same range. At lat
	   	            // 90, sin(colatitude) is 0, and this double division yields an infinity or NaN
	   	            // rather than throwing.
	   	            double angle = Math.atan(Math.sin(Math.toRadians(x))/Math.sin(Math.toRadians(colatitude))/(Math.tan(Math.toRadians(temx))-(Math.cos(Math.toRadians(x))*Math.cos(Math.toRadians(colatitude)))));
	   	          angle =Math.toDegrees(angle);
	   	          angle += 180d;
	   	             // Continuing the example, the atan argument is about 0.9176 / -0.2466 =
	   	             // -3.72. That gives about -74.96 degrees, then 105.04 after adding 180, so
	   	             // qibla is about 254.96.
	   	             float qibla = 360f - (float) angle;
	   	            // The compass image turns only while gps reports a location. Otherwise the
	   	            // first sensor event since onResume shows a toast and calls showSettingsAlert.
	   	            if(gps.canGetLocation()){
            // Whole degrees only; for example, 123.6 becomes 124.
            float degree = Math.round(event.values[0]);
            
            
            
            
            
            // Turning the dial by the negated heading keeps its north mark on real north: at
            // heading 90 it rotates to -90 about its centre, since both pivots are 0.5 of its own
            // size.
            RotateAnimation ra = new RotateAnimation(
                currentDegree, 
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f, 
                Animation.RELATIVE_TO_SELF,
                0.5f);
            
            northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            SensorManager.getOrientation(mRotationMatrix,mValuesOrientation);
            Math.toDegrees(mValuesOrientation[0]);
            Math.toDegrees(mValuesOrientation[0]);
            northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            
            // how long the animation will take place
            ra.setDuration(210); 
            
            // keep the final rotation after the animation ends
            ra.setFillAfter(true);
            
            // Start the animation
            image.startAnimation(ra);
            currentDegree = -degree;

            // The Qibla arrow turns the same way, to the computed bearing from the heading.
            RotateAnimation raq = new RotateAnimation(
                currentDegreeq,
                -degree - qibla,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
            raq.setDuration(210);
            raq.setFillAfter(true);
            imageQibla.startAnimation(raq);
            // With heading 30 and qibla 254.96, the arrow targets -284.96 degrees.
            currentDegreeq = -degree - qibla;
            
            
            
            
           
      }
      
      
        
      else if (!locationOffered) {
          locationOffered = true;
          Toast.makeText(getApplicationContext(), "for more accurate result open gps..", 
                  Toast.LENGTH_LONG).show();
          
          // open GPS setting activity
          gps.showSettingsAlert();
      }
        }
         @Override
                 public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy){
                  }
        };

         @Override
        protected void onResume()
          {
            super.onResume();
             // Allows the location prompt again after each return to the foreground.
             locationOffered = false;
             sensorManager.registerListener(
                     sensorListener,
                     sensor,
                     SensorManager.SENSOR_DELAY_NORMAL
                       );
           }
        @Override
        protected void onStop()
        {
            super.onStop();
           // Pairs with the registration in onResume, so no sensor events arrive while the
           // activity is stopped.
           sensorManager.unregisterListener(sensorListener);
        }
    
}
