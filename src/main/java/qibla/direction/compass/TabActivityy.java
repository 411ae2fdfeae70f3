/*
 * Hosts two tabs, each running an activity: MainActivity under "Direction Qibla" and
 * HoraireActivity under "Prayer Times". onCreate also sets up Appnext ad placements, hides the
 * action bar's icon and title, and widens the tab strip to the screen width. The options menu
 * offers sharing a store link, an information dialog, and opening another store page.
 */
package qibla.direction.compass;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import com.appnext.appnextsdk.Appnext;

public class TabActivityy extends TabActivity {
	    
		Appnext appnext;
	     @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	     	 setContentView(R.layout.tabhost);
	     	
	     	 final Appnext appnext = new Appnext(this);
	 		
	 		appnext.setAppID("YOUR_APPNEXT_APP_ID");
	 		
	 		appnext.addMoreGamesLeft(" YOUR_APPNEXT_PLACEMENT_ID");
	 		appnext.addMoreGamesRight(" YOUR_APPNEXT_PLACEMENT_ID");
	 		
	 		appnext.showBubble();
	 		// The activity's theme must provide an action bar, because getActionBar returns null
	 		// otherwise and the next call would throw NullPointerException.
	 		ActionBar ab = getActionBar();
            // Hide Actionbar Title
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
	     	 
	        TabHost tabHost = findViewById(android.R.id.tabhost);
	  
	        Display display = getWindowManager().getDefaultDisplay();
	        Point size = new Point();
	        // Fills size with the display's width and height in pixels.
	        display.getSize(size);
	      
	         
	     

	 	// Sets the tab strip to the full display width in pixels, for example 1080 on a
	 	// 1080-pixel-wide screen.
	 	tabHost.getTabWidget().getLayoutParams().width= size.x;

	        // Each tab's content is a whole activity started through its Intent. The tag names the
	        // tab, and the indicator is its visible label.
	        TabHost.TabSpec tab1 = tabHost.newTabSpec("TAB1")
	          .setIndicator("Direction Qibla")
	        .setContent(new Intent(this, MainActivity.class));
	      
	        TabHost.TabSpec tab2 = tabHost.newTabSpec("TAB2")
	        	  .setIndicator("Prayer Times")
	        	.setContent(new Intent(this, HoraireActivity.class));
	      
	     
	        // Tabs appear in the order they are added, so the compass tab comes first and is the
	        // one shown at start.
	        tabHost.addTab(tab1);
	        tabHost.addTab(tab2);
	       
	        
	    }
	     
	   
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.main, menu);
	        // Returning true makes the inflated menu visible.
	        return true;
	    }
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	                // Handle item selection
	                switch (item.getItemId()) {
	                case R.id.item1:
	                        // ACTION_SEND with type text/plain carries the link as plain text, and
	                        // createChooser makes the system ask which app should receive it every
	                        // time.
	                        Intent shareIntent= new Intent(android.content.Intent.ACTION_SEND);
							shareIntent.setType("text/plain");
							shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=qibla.direction.compass");
							startActivity(Intent.createChooser(shareIntent,"Share..."));
	                        return true;
	                case R.id.item2:
	                	   AlertDialog.Builder builder = new AlertDialog.Builder(this);

	                	   builder.setTitle("Informations");
	                	   // Html.fromHtml turns the <br> tag into a line break in the dialog
	                	   // text.
	                	   builder.setMessage(Html.fromHtml("Qibla direction vous permet de définir en plus de la direction nord, sud, est et ouest la direction qibla,"
	                	   		+ "La flèche rouge indique Qibla.<br>Astuce pour plus de précision: éloigner l'appareil de tout champ magnétique:métal,lignes électriques.. "
	                	   		+ "et l'appareil doit être utilisé à l'horizontale! "));
	                	   // Lets the back key or a tap outside dismiss the dialog as well as the
	                	   // OK button.
	                	   builder.setCancelable(true);
	                     			
	                	   
	                	   builder.setPositiveButton(
	                	       Html.fromHtml("<b><font color=\"#00CCFF\">OK</font></b>"),
	                	       new DialogInterface.OnClickListener() {
	               			            public void onClick(DialogInterface dialog, int id) {
	               			                dialog.cancel();
	               			            }

								
	                	       });
	                			   
	                	   
	                	   builder.create().show();
	                    return true;
	                case R.id.item3:
	                	
	                	Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=mawsoua.adkar.ad3iya");
	                	Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
	                	// startActivity would throw ActivityNotFoundException if no app could open
	                	// the link, so with no handler the item does nothing and still reports the
	                	// selection as handled.
	                	if (myIntent.resolveActivity(getPackageManager()) != null) {
	                		startActivity(myIntent);
	                	}
	                	return true;

	                default:
	                        // Hands ids not handled above to the superclass, which returns false
	                        // for items it does not know.
	                        return super.onOptionsItemSelected(item);
	                }
	      
	    }


	     @Override
		protected void onResume() {
		super.onResume();
		}

		@Override
		protected void onStop() {
		super.onStop();

		}
	}
