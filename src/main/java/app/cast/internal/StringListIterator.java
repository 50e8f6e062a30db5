package app.cast.internal;

import java.util.Iterator;

/**
 * Implementation of {@link java.util.Iterator} which is used to iterate through strings in the
 * {@link LazyStringList} list.
 */
public final class StringListIterator implements Iterator {

  public final LazyStringList source;
  public final Iterator iterator;

  public StringListIterator(LazyStringList list) {
    this.source = list;
    this.iterator = source.list.iterator();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public Object next() {
    return (String)iterator.next();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
