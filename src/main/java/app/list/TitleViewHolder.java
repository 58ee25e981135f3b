/*
 * Holds a list row's title view, looked up once when the holder is created so binding code can set
 * it without searching the row again.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralelia.sharechatvigovideo.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.id_title);
        ConstraintLayout root = (ConstraintLayout) view.findViewById(R.id.id_item_c);
    }
}
