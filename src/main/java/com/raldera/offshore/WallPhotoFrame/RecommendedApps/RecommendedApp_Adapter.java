/*
 * Binds a list of RecommendedApp_Arraylist entries to cells that are single centered TextViews
 * built in code, with no layout resource. Each bind looks up the icon by drawable name and sets a
 * fresh click listener for that item's link.
 */
package com.raldera.offshore.WallPhotoFrame.RecommendedApps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** One cell per recommended app: its icon above its name; a tap opens the app's link. */
public class RecommendedApp_Adapter extends RecyclerView.Adapter<RecommendedApp_Adapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference, so the count and bindings follow later changes to this list once the
     * adapter is notified.
     */
    ArrayList<RecommendedApp_Arraylist> recommendedApps;

    public RecommendedApp_Adapter(Context context, ArrayList<RecommendedApp_Arraylist> recommendedApps) {
        this.context = context;
        this.recommendedApps = recommendedApps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(16, 8, 16, 8);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecommendedApp_Arraylist app = recommendedApps.get(position);
        // getIdentifier gives 0 for an unknown name, and 0 there means no drawable, so the cell
        // shows just the name.
        int icon = context.getResources().getIdentifier(app.icon, "drawable", context.getPackageName());
        holder.textView.setText(app.name);
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        // Set on every bind so a recycled holder drops the previous item's listener and opens the
        // link of the item it now shows.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendedApps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
