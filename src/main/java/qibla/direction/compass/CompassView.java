package qibla.direction.compass;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

// The compass drawn on screen (from the layout) and, made in code as MainActivity's gps, the
// location source that the Qibla angle is computed from.
public class CompassView extends View implements LocationListener {

	private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

	float northOrientation;
	private final Paint dialPaint, northPaint, southPaint;
	private final Path trianglePath = new Path();
	private final LocationManager locationManager;
	private boolean listening;
	private Location location;
	private AlertDialog settingsAlert;

	public CompassView(Context context) {
		this(context, null);
	}

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dialPaint.setStyle(Paint.Style.STROKE);
		dialPaint.setStrokeWidth(4);
		dialPaint.setColor(Color.GRAY);
		northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		northPaint.setColor(Color.RED);
		southPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		southPaint.setColor(Color.DKGRAY);
	}

	// The azimuth in degrees: north lies that far anticlockwise from the top of the view.
	public void setNorthOrientation(float northOrientation) {
		this.northOrientation = northOrientation;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
		canvas.drawCircle(cx, cy, r, dialPaint);
		canvas.save();
		canvas.rotate(-northOrientation, cx, cy);
		drawHalf(canvas, cx, cy, cy - r, northPaint);
		drawHalf(canvas, cx, cy, cy + r, southPaint);
		canvas.restore();
	}

	private void drawHalf(Canvas canvas, float cx, float cy, float tipY, Paint paint) {
		trianglePath.reset();
		trianglePath.moveTo(cx, tipY);
		trianglePath.lineTo(cx - 10, cy);
		trianglePath.lineTo(cx + 10, cy);
		trianglePath.close();
		canvas.drawPath(trianglePath, paint);
	}

	public double getLatitude() {
		return fix() == null ? 0 : location.getLatitude();
	}

	public double getLongitude() {
		return fix() == null ? 0 : location.getLongitude();
	}

	// Asks for the location permission while it is missing: MainActivity calls this once a reading.
	// From Android 12 a request for the fine location alone is ignored, so the coarse one comes with it.
	public boolean canGetLocation() {
		if (fix() == null) {
			Context host = host();
			if (!granted() && Build.VERSION.SDK_INT >= 23 && host instanceof Activity) {
				((Activity) host).requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
			}
			return false;
		}
		for (String provider : PROVIDERS) {
			if (locationManager.isProviderEnabled(provider)) {
				return true;
			}
		}
		return false;
	}

	private boolean granted() {
		return getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	// Registers for updates once the permission is there, and takes the last known fix (GPS, else
	// network) until an update arrives.
	private Location fix() {
		if (location != null || !granted()) {
			return location;
		}
		for (String provider : PROVIDERS) {
			if (locationManager.getAllProviders().contains(provider)) {
				if (!listening) {
					locationManager.requestLocationUpdates(provider, 1000, 1, this);
				}
				if (location == null) {
					location = locationManager.getLastKnownLocation(provider);
				}
			}
		}
		listening = true;
		return location;
	}

	// A tab's activity shows its dialogs and asks for permissions through the TabActivity holding it.
	private Context host() {
		Context context = getContext();
		if (context instanceof Activity && ((Activity) context).getParent() != null) {
			return ((Activity) context).getParent();
		}
		return context;
	}

	public void showSettingsAlert() {
		if (settingsAlert != null && settingsAlert.isShowing()) {
			return;
		}
		settingsAlert = new AlertDialog.Builder(host())
				.setTitle("GPS settings")
				.setMessage("Location is off. Turn it on in the settings?")
				.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.show();
	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
