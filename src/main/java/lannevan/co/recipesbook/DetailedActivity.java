package lannevan.co.recipesbook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows one recipe: the picture named by the extra ImgDetail and the name in nameTitle.
 */
public class DetailedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed);
        ((TextView) findViewById(R.id.detail_name)).setText(getIntent().getStringExtra("nameTitle"));
        Picasso.with(this)
                .load(getIntent().getStringExtra("ImgDetail"))
                .placeholder(R.drawable.placeholder)
                .into((ImageView) findViewById(R.id.detail_image));
    }
}
