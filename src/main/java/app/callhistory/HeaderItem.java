/*
 * Marker list entry for a header row. Its only field is always the empty string, so all HeaderItem
 * instances are equal and share one hash code.
 */
package app.callhistory;

import java.util.Objects;

public final class HeaderItem extends AdapterItem {
   public final String placeholder;

   public HeaderItem() {
      this.placeholder = "";
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof HeaderItem)) {
         return false;
      } else {
         HeaderItem other = (HeaderItem)o;
         return Objects.equals(this.placeholder, other.placeholder);
      }
   }

   @Override
   public final int hashCode() {
      return this.placeholder.hashCode();
   }

   @Override
   public final String toString() {
      return "Header(unused=" + this.placeholder + ')';
   }
}
