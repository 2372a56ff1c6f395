package app.price;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Prices as the market screens show them: two decimals, cut, never rounded. */
@RunWith(RobolectricTestRunner.class)
public class PriceFormatTest {

    @Test
    public void padsAndCutsToTwoDecimals() {
        assertEquals("5.00", PriceFormat.padToTwoDecimals("5"));
        assertEquals("5.00", PriceFormat.padToTwoDecimals("5."));
        assertEquals("1.20", PriceFormat.padToTwoDecimals("1.2"));
        assertEquals("1.23", PriceFormat.padToTwoDecimals("1.239"));
        assertEquals("0.00", PriceFormat.padToTwoDecimals(""));
        assertEquals("12.34", PriceFormat.formatPrice(12.349));
    }

    @Test
    public void keepsEveryCentOfAnOrdinaryPrice() {
        // 0.29 * 100 is 28.999999999999996 as a double; the cent must not be lost
        assertEquals("0.29", PriceFormat.formatPrice(0.29));
    }
}
