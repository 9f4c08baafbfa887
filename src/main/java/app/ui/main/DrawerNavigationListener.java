/*
 * Handles picks in the main screen's side drawer. The share item starts a share of a text from
 * resources with an empty subject. The rate item opens the app's store page, limited to one store
 * package. Every item, known or not, then closes the drawer and is reported as handled.
 */
package app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;


import com.quavalia.sports.app.footballmap.R;
import com.quavalia.sports.app.footballmap.ui.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.jetbrains.anko.IntentsKt;

public final class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public DrawerNavigationListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != R.id.menu_main_drawer_navigation_share) {
            if (itemId == R.id.menu_main_drawer_navigation_rate) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.sports.app.footballmap"));
                // Setting the package limits the view intent to that one app; if no activity there
                // matches, startActivity throws ActivityNotFoundException.
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
            }
        } else {
            IntentsKt.share(activity, activity.getString(R.string.share_this_app_content), "");
        }
        ((DrawerLayout) activity.findCachedViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }
}
