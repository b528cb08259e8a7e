#!/usr/bin/perl
# Rewrites, in place, an unpacked AAR's res/ folder (written for aapt2) into what aapt v1 accepts.
# Usage: perl aapt1-compat.pl AAR_DIR/res
use strict;
use warnings;

my $res = shift or die "usage: $0 RES_DIR\n";
my @files = grep { -f } glob("$res/*/*.xml");

sub slurp { local (@ARGV, $/) = @_; <> }
sub spew  { my ($f, $t) = @_; open my $o, '>', $f or die "$f: $!"; print $o $t; close $o }

# <macro name="m">value</macro> (aapt2 4.1+): aapt1 knows no macros ("Found tag macro where item is
# expected"); collect them, drop them, and put their value wherever @macro/m is used.
my %macro;
for my $f (grep { m{/values[^/]*/} } @files) {
    my $t = slurp($f);
    while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $macro{$1} = $2 }
}

for my $f (@files) {
    my $t = slurp($f);
    my $o = $t;
    if ($f =~ m{/values[^/]*/}) {
        $t =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}sg;
        # <id name="x"/> -> <item type="id" name="x"/>   ("Found tag id where item is expected")
        $t =~ s{<id(\s+name="[^"]*"\s*)/>}{<item type="id"$1/>}g;
        # <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
        #                                                 ("Fraction types not allowed")
        $t =~ s{<dimen(\s+name="[^"]*")\s*>([^<]*%)\s*</dimen>}{<item$1 type="dimen" format="fraction">$2</item>}g;
        # <attr format="f" name="android:x"/> -> <attr name="android:x"/>
        #                                                 ("Attribute android:x has already been defined")
        $t =~ s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g;
        $t =~ s{<attr\s+(name="android:[^"]*")\s+format="[^"]*"}{<attr $1}g;
    } else {
        # an id used before it is declared: aapt1 wants "@+id/x"   ("No resource found ... @id/x")
        $t =~ s{="\@id/}{="\@+id/}g;
    }
    for (1 .. 5) {    # macros may name macros
        last unless $t =~ s{\@macro/(\w+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
        last unless $t =~ m{\@macro/};
    }
    spew($f, $t) if $t ne $o;
}
