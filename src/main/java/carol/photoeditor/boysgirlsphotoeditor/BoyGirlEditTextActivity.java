/*
 * Lets the user type a text and pick its colour and font. Colour and font buttons only change
 * fields and the preview. onDone copies text, colour and font path into AppState and finishes with
 * RESULT_OK, which the sticker screen receives as request 200.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Text entry: the text, its colour and its font (an asset path) are handed back through AppState.
 */
public class BoyGirlEditTextActivity extends Activity {
	EditText editText;
	/**
	 * Default used when Done is pressed without tapping a colour button.
	 */
	int textColor = Color.BLACK;
	/**
	 * Default font path, kept until a font button's tag replaces it.
	 */
	String fontPath = "fonts/DejaVuSans.ttf";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_text);
		editText = (EditText) findViewById(R.id.edit_text);
	}

	/** A colour button; its tag is the colour. */
	public void onColor(View button) {
		// Color.parseColor throws IllegalArgumentException on a tag it cannot parse.
		textColor = Color.parseColor((String) button.getTag());
		editText.setTextColor(textColor);
	}

	/** A font button; its tag is the font's asset path. */
	public void onFont(View button) {
		fontPath = (String) button.getTag();
		editText.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
	}

	public void onDone(View button) {
		String text = editText.getText().toString();
		// Whitespace-only text is refused, but accepted text is stored untrimmed, with its spaces
		// and newlines.
		if (text.trim().isEmpty()) {
			Toast.makeText(this, "Please type some text", Toast.LENGTH_SHORT).show();
			return;
		}
		AppState.textValue = text;
		AppState.textColor = textColor;
		AppState.fontPath = fontPath;
		setResult(RESULT_OK);
		finish();
	}
}
